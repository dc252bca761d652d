package app.companion

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class DateFormatter(private val timeMillis: Long) {
    // Define the enum to hold the different date formats

    /**
     * Defines the different date formats available for formatting.
     */
    enum class DateFormatPattern(val rawValue: String) {
        DEFAULT("yyyy-MM-dd'T'HH:mm:ss'Z'")
    }

    /**
     * Returns the time in milliseconds since January 1, 1970, 00:00:00.0 UTC as a long value.
     *
     * @return the time in milliseconds since January 1, 1970, 00:00:00.0 UTC as a long value.
     */
    fun getTime() : Long {
        return timeMillis
    }

    fun format(format: DateFormatPattern, resetToUTC: Boolean): String {
        val simpleDateFormat = SimpleDateFormat(format.rawValue, Locale.ROOT)
        if (resetToUTC || format.rawValue.endsWith("'Z'")) {
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        }
        return simpleDateFormat.format(timeMillis)
    }
}
