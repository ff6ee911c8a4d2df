/*
 * Orders Comparable values by their own compareTo; reversing it returns the shared reverse
 * singleton.
 */
package app.util.compare

import java.util.Comparator

public object NaturalOrderComparator : Comparator<Comparable<Any>> {

    public override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)

    public override fun reversed(): Comparator<Comparable<Any>> = ReverseOrderComparator
}
