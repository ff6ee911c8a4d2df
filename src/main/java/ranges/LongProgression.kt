/*
 * Stores an arithmetic Long progression as its first element, its step, and a last element derived
 * by ProgressionHelper from the start, end and step. Iteration walks from first to last.
 */
package ranges

import util.ProgressionHelper

public open class LongProgression(
    start: Long,
    endInclusive: Long,
    step: Long
) : Iterable<Long> {
    /**
     * This block is declared before the properties, so a bad step throws before lastElement is
     * ever called.
     */
    init {
        if (step == 0L) throw kotlin.IllegalArgumentException("Step must be non-zero.")
        // In two's complement, -Long.MIN_VALUE wraps back to Long.MIN_VALUE.
        if (step == Long.MIN_VALUE) throw kotlin.IllegalArgumentException("Step must be greater than Long.MIN_VALUE to avoid overflow on negation.")
    }

    public val first: Long = start
    public val last: Long = ProgressionHelper.lastElement(start, endInclusive, step)
    public val step: Long = step

    override fun iterator(): LongIterator = LongProgressionIterator(first, last, step)

    public companion object
}
