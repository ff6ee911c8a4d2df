package ranges

internal class IntRangeIterator(
    first: Int,
    private val end: Int,
    private val step: Int,
) : IntIterator() {
    /**
     * The iterator is empty when first lies beyond end in the step's direction, e.g. 5 to 3 with
     * step 1.
     */
    private var hasNext: Boolean = if (step > 0) first <= end else first >= end
    // An empty progression starts at its end so that the first call to nextInt throws
    private var next = if (hasNext) first else end

    override fun hasNext(): Boolean {
        return hasNext
    }

    override fun nextInt(): Int {
        val next = next
        // Iteration stops on equality, so end must be reachable from first in whole steps.
        if (next == end) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            this.next += step
        }
        return next
    }
}
