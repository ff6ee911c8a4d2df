/*
 * Wraps a Java class and a module name. Equality, hashing and toString depend only on the wrapped
 * class.
 */
package wc

class n_2(jClass: Class<*>, moduleName: String) : d_2 {
    val a: Class<*> = jClass
    val b: String = moduleName

    override fun d(): Class<*> = a

    override fun equals(other: Any?) = other is n_2 && d() == other.d()
    override fun hashCode() = d().hashCode()
    override fun toString() = d().toString() + " (Kotlin reflection is not available)"
}
