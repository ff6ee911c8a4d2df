package value

/**
 * @param T type of value.
 */
interface ValueView<T> : ValueObserver {

    /**
     * Takes the value to show as type T, beside the inherited ValueObserver members.
     */
    fun setValue(value: T)
}
