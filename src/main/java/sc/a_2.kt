/*
 * Subclasses rc.a_2 and overrides b to return ad.a_2() as a zc.c_2.
 */
package sc

open class a_2 : rc.a_2() {
    override fun b(): zc.c_2 {
        return ad.a_2()
    }
}
