/*
 * Orders levels by threshold from low to high, with a null level or threshold counting as 0.
 */
package com.pelratro.app.companion.utils.data

class ThresholdAscendingComparator: Comparator<DnrLevel?> {
    override fun compare(first: DnrLevel?, second: DnrLevel?): Int =
        compareValues(first?.threshold?.toInt() ?: 0, second?.threshold?.toInt() ?: 0)
}
