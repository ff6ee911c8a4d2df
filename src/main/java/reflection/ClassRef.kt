/*
 * Describes a class by its names and tells whether a value is an instance of it.
 */
package reflection

interface ClassRef<T> : Classifier {
    fun isInstance(value: Any?): Boolean

    val qualifiedName: String?

    val simpleName: String?
}
