/*
 * A closed Long range with step 1 over the progression's first and last. Any two empty ranges
 * compare equal and share the hash -1.
 */
package ranges

public class LongRange(start: Long, endInclusive: Long) : LongProgression(start, endInclusive, 1), ClosedRange<Long> {
    override val start: Long get() = first
    override val endInclusive: Long get() = last

    public override fun isEmpty(): Boolean = first > last

    public override fun equals(other: Any?): Boolean =
        other is LongRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    /**
     * Each 64-bit bound is folded to 32 bits by xoring its high half into its low half, then the
     * two are combined with 31. For 0..1 the hash is 31*0+1 = 1.
     */
    public override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * (first xor (first ushr 32)) + (last xor (last ushr 32))).toInt()

    public override fun toString(): String = "$first..$last"

    public override operator fun contains(value: Long): Boolean = first <= value && value <= last

    companion object {
        val EMPTY: LongRange = LongRange(1, 0)
    }
}
