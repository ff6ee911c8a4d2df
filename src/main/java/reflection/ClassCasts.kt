/*
 * Checked cast: returns value as T when isInstance accepts it, otherwise throws ClassCastException
 * naming simpleName.
 */
package reflection

fun <T : Any> ClassRef<T>.cast(value: Any?): T {
    if (this.isInstance(value)) {
        return value as T
    }
    throw ClassCastException("Value cannot be cast to ${this.simpleName}")
}
