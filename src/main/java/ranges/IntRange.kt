/*
 * A closed Int range with step 1 whose bounds are the progression's first and last. Any two empty
 * ranges compare equal and hash to -1.
 */
package ranges

public class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1), ClosedRange<Int> {
    override val start: Int get() = first
    override val endInclusive: Int get() = last

    public override fun isEmpty(): Boolean = first > last

    public override fun equals(other: Any?): Boolean =
        other is IntRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    public override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * first + last)

    public override fun toString(): String = "$first..$last"

    public override operator fun contains(value: Int): Boolean = first <= value && value <= last

    companion object {
        /**
         * 1..0 is empty because 1 > 0, so EMPTY equals every other empty IntRange.
         */
        val EMPTY: IntRange = IntRange(1, 0)
    }
}
