/*
 * Swaps the arguments to invert natural order; reversing it again returns NaturalOrderComparator
 * itself.
 */
package app.util.compare

import java.util.Comparator

internal object ReverseOrderComparator : Comparator<Comparable<Any>> {

    public override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)

    public override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}
