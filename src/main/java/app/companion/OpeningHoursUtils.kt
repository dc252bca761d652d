/*
 * Turns a store's seven daily time slots into display rows. Each day becomes an OpeningHour whose
 * day index runs from 0 for Monday to 6 for Sunday. Runs of consecutive days that
 * hasSameOpeningHours treats as equal are folded into one range, and rows that are not open are
 * dropped. getDayName maps the same indices back to weekday names.
 */
package app.companion

import com.pelratro.app.companion.data.services.storelocator.model.OpeningHour
import com.pelratro.app.companion.domain.models.stores.Store
import java.util.Calendar

object OpeningHoursUtils {

    fun getOpenHours(days: Store.OpeningHours.Days): List<OpeningHour> {
        val allOpeningHours = toOpeningHours(
            listOf(
                days.monday,
                days.tuesday,
                days.wednesday,
                days.thursday,
                days.friday,
                days.saturday,
                days.sunday
            )
        )

        // Merging runs before filtering, so a non-open day between two equal days keeps them as
        // separate ranges.
        return allOpeningHours
            .mergeAdjacent()
            .filter { it.isOpen() }
    }

    /**
     * Each day's list index becomes both fromDay and toDay. A null Times entry gives null times
     * with nonStop false. Non-stop days carry null times, and blank strings are treated as null.
     */
    fun toOpeningHours(list: List<Store.OpeningHours.Days.Times?>): List<OpeningHour> {
        return list
            .mapIndexed { idx, time ->
                val nonStop = time?.nonStop ?: false

                OpeningHour(
                    idx,
                    idx,
                    if (nonStop) null else time?.from?.takeIf { it.isNotBlank() },
                    if (nonStop) null else time?.to?.takeIf { it.isNotBlank() },
                    nonStop
                )
            }
    }

    fun getDayName(day: Int): String {
        val calendar = Calendar.getInstance()

        // Months are zero-based, hence 8 - 1. The fixed start date falls on a Monday, so adding
        // day maps 0 to Monday and 6 to Sunday, matching the indices from toOpeningHours.
        calendar.set(2011, 8 - 1, 1, 0, 0, 0)
        calendar.add(Calendar.DATE, day)

        return String.format("%tA", calendar)
    }

    /**
     * Compares each entry only with the last accumulated one. For example, days 0–2 with equal
     * hours followed by a different day 3 yield the ranges 0..2 and 3..3, while equal days that
     * are not adjacent stay apart.
     */
    fun List<OpeningHour>.mergeAdjacent(): List<OpeningHour> {
        return this
            .fold(listOf<OpeningHour>()) { acc, current ->
                if (acc.isEmpty()) {
                    listOf(current)
                } else {
                    val last = acc.last()

                    if (last.hasSameOpeningHours(current)) {
                        acc.dropLast(1) + IterableMergeOpeningHours(last, current)
                    } else {
                        acc + current
                    }
                }
            }
    }

    /**
     * Keeps the first entry's times and non-stop flag and takes only toDay from the second, so it
     * depends on the caller having matched the two entries first.
     */
    private fun IterableMergeOpeningHours(
        first: OpeningHour,
        second: OpeningHour
    ): OpeningHour {
        return OpeningHour(
            first.fromDay,
            second.toDay,
            first.fromTime,
            first.toTime,
            first.openedNonStop
        )
    }
}
