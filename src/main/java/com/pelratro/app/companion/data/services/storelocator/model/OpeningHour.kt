/*
 * Holds one opening-hours entry for a range of days, with either from/to times or a non-stop flag.
 */
package com.pelratro.app.companion.data.services.storelocator.model

data class OpeningHour(
    val fromDay: Int,
    val toDay: Int,
    val fromTime: String?,
    val toTime: String?,
    val openedNonStop: Boolean
) {
    private fun isOpenWithTime(): Boolean {
        return (fromTime != null) && (toTime != null) && !openedNonStop
    }

    fun hasSameOpeningHours(other: OpeningHour): Boolean {
        return fromTime == other.fromTime && toTime == other.toTime && openedNonStop == other.openedNonStop
    }

    /**
     * True when open non-stop, or when both times are set.
     */
    fun isOpen(): Boolean {
        return isOpenWithTime() || openedNonStop
    }
}
