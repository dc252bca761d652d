package app.extensions

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Duration

/**
 * Days use >= on an absolute difference, so a future date can expire too; other units use a strict
 * > on elapsed time.
 */
fun Date?.isExpired(expireTime: Long, timeUnit: TimeUnit): Boolean {
    // A missing date counts as expired
    this ?: return true

    // If the unit is days, then we need to calculate the days difference between today and this date
    return if (timeUnit == TimeUnit.DAYS) {
        // Other units truncate: expireTime 1 in MINUTES expires only from 120000 ms elapsed, since
        // 119999 ms converts to 1.
        abs(
            Days.daysBetween(
                DateTime.now().withTimeAtStartOfDay(),
                DateTime(this).withTimeAtStartOfDay()
            ).days
        ) >= expireTime
    } else {
        // Calculating the elapsed time and comparing to the expireTime
        timeUnit.convert(
            Date().time - this.time,
            TimeUnit.MILLISECONDS
        ) > expireTime
    }
}

/**
 * Start of day, hour is zeroed
 */
fun Date.startOfDay(): Date {
    // Calendar.getInstance uses the device's default time zone, so day boundaries follow it.
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0
    return calendar.time
}

/**
 * End of day, hour is set to 23
 */
fun Date.endOfDay(): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    // Set to the last millisecond, so after(endOfDay) means a later calendar day.
    calendar[Calendar.HOUR_OF_DAY] = 23
    calendar[Calendar.MINUTE] = 59
    calendar[Calendar.SECOND] = 59
    calendar[Calendar.MILLISECOND] = 999
    return calendar.time
}

/**
 * Milliseconds between to dates.
 */
fun Date.millisBetween(compareTo: Date = DateTime.now().toDate()): Long =
    Duration(DateTime(this), DateTime(compareTo)).millis

/**
 * Is this date is one full day later than [compareTo]
 */
fun Date?.isAfterDay(compareTo: Date = DateTime.now().toDate()): Boolean =
    this?.startOfDay()?.after(compareTo.endOfDay()).orFalse()

/**
 * Is this date is any time before today.
 */
fun Date?.isBeforeToday(): Boolean? =
    this?.startOfDay()?.before(DateTime.now().toDate().startOfDay())

/**
 * Is this date is on the current day.
 */
fun Date?.isToday(): Boolean =
    this?.startOfDay() == DateTime.now().toDate().startOfDay()

/**
 * Is this date is on or after the current day.
 */
fun Date?.isOnOrAfterToday(): Boolean? =
    this?.endOfDay()?.after(DateTime.now().toDate().startOfDay())

/**
 * Is this date is on or before today.
 */
fun Date?.isOnOrBeforeToday(): Boolean? =
    this?.startOfDay()?.before(DateTime.now().toDate().endOfDay())
