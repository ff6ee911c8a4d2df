/*
 * Null-aware comparison of Comparable values, plus a typed accessor for the shared natural-order
 * comparator.
 */
package app.util.compare

import java.util.Comparator

/**
 * The identity check comes first, so two nulls give 0; otherwise null sorts first:
 * compareNullable(null, 5) is -1 and compareNullable(3, null) is 1. Mixed types throw
 * ClassCastException from compareTo.
 */
public fun <T : Comparable<*>> compareNullable(firstValue: T?, secondValue: T?): Int {
    if (firstValue === secondValue) return 0
    if (firstValue == null) return -1
    if (secondValue == null) return 1
    return (firstValue as Comparable<Any>).compareTo(secondValue)
}

fun <T : Comparable<T>> naturalOrder(): Comparator<T> {
    // Unchecked cast of the singleton, so no new comparator is created per call.
    return NaturalOrderComparator as Comparator<T>
}
