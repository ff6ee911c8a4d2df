package vc

/**
 * A function that takes 7 arguments.
 */
interface u<P1, P2, P3, P4, P5, P6, P7, R> : jc.b_2<R> {
}
