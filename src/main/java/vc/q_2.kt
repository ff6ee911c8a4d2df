package vc

/**
 * A function that takes 3 arguments.
 */
interface q_2<P1, P2, P3, R> : jc.b_2<R> {
    /**
     * Executes when this function is applied to the given arguments.
     *
     * @return the value of this function.
     */
    fun a(p1: P1, p2: P2, p3: P3): R
}
