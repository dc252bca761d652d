/*
 * Computes local expiry dates and whole-day gaps between dates. An expiry lies ahead of now by 90%
 * of the remaining minutes, taken from expiresAt when given and otherwise from the minutes count,
 * and is capped at 50 minutes.
 */
package app.companion

import android.content.Context
import android.text.format.DateUtils
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object ExpiryDateCalculator {

    /**
     * Compares local midnights and rounds, so a 23- or 25-hour daylight-saving day still counts as
     * one; the absolute value makes argument order irrelevant.
     */
    fun daysBetween(now: Date = Date(), after: Date): Int =
        abs(Math.round((startOfDay(after).time - startOfDay(now).time) / TimeUnit.DAYS.toMillis(1).toDouble())).toInt()

    fun expiryDate(expiresAt: Date?, expiresInMinutes: Int): Date =
        expiresAt?.let { expiryFromValidity(it) } ?: expiryFromMinutes(expiresInMinutes)

    // Takes 90% of the remaining minutes, capped at MaxExpiryMinutes.
    private fun dateAfterMinutes(minutes: Int): Date =
        Calendar.getInstance().apply {
            // Example: 30 gives 27, 49 gives 44, and 50 or more gives exactly 50.
            add(Calendar.MINUTE, if (minutes < MaxExpiryMinutes) (0.9 * minutes).toInt() else MaxExpiryMinutes)
        }.time

    private fun expiryFromValidity(validity: Date) =
        dateAfterMinutes(TimeUnit.MINUTES.convert(validity.time - Date().time, TimeUnit.MILLISECONDS).toInt())

    private fun expiryFromMinutes(minutes: Int) = dateAfterMinutes(minutes)

    private fun startOfDay(date: Date): Date =
        Calendar.getInstance().run {
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            time
        }

    private const val MaxExpiryMinutes = 50

    fun formatDate(ctx: Context, date: Date): String =
        DateUtils.formatDateTime(
            ctx,
            date.time,
            DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_NO_YEAR
        )
}
