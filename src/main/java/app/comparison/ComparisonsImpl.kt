/*
 * Backs the public comparison helpers with a null-aware compare and one shared natural-order
 * comparator cast to the caller's type.
 */
package app.comparison

import java.util.Comparator

@PublishedApi
internal object ComparisonsImpl {
    @Suppress("UNCHECKED_CAST")
    fun <T : Comparable<*>> compareValuesNullable(a: T?, b: T?): Int = when {
        // Checked first, so two nulls compare equal before the null branches run.
        a === b -> 0
        a == null -> -1 // nulls are less than non-null
        b == null -> 1
        else -> (a as Comparable<Any>).compareTo(b)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Comparable<T>> naturalOrderComparator(): Comparator<T> = NaturalOrderComparator as Comparator<T>
}
