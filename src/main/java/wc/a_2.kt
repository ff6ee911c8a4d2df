package wc

/** An iterator over an array which also exposes the current position [n]. */
class a_2<T>(array: Array<T>) : Iterator<T> {
    var n = 0
    val m: Array<T> = array

    override fun hasNext() = n < m.size
    override fun next(): T {
        try {
            return m[n++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment, so n stays at m.size after a failed next().
            n--
            throw NoSuchElementException(e.message)
        }
    }
}
