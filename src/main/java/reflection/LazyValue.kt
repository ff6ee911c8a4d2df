/*
 * A deferred value read through get or by invoking it, which can also produce a Snapshot that is
 * itself callable.
 */
package reflection

interface LazyValue<V> : Deferred<V>, () -> V {
    fun get(): V

    fun snapshot(): Snapshot<V>

    interface Snapshot<V> : ResultHolder<V>, () -> V
}
