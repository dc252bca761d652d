package app.comparison

import java.util.Comparator

/** Returns zero if this object is equal to the specified [other] object, a negative number if it's less than [other], or a positive number if it's greater than [other]. */
public fun <T: Comparable<*>> compareValues(a: T?, b: T?): Int =
    ComparisonsImpl.compareValuesNullable(a, b)
/** Returns a [Comparator] that compares [Comparable] objects in natural order. */
public fun <T: Comparable<T>> naturalOrder(): Comparator<T> =
    ComparisonsImpl.naturalOrderComparator()
