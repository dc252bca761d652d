/*
 * Swaps the arguments so higher thresholds come first, with null counting as 0.
 */
package com.pelratro.app.companion.utils.data

class ThresholdDescendingComparator: Comparator<DnrLevel?> {
    override fun compare(first: DnrLevel?, second: DnrLevel?): Int =
        compareValues(second?.threshold?.toInt() ?: 0, first?.threshold?.toInt() ?: 0)
}
