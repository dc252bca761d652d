package app.companion

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats the dates shown with invoices and kickbacks in the device's locale: the day, and the
 * time of day as hours and minutes.
 */
class CardCleanupJob {

    fun formatDate(date: Date): String =
        DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(date)

    fun formatTime(date: Date): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)

    fun format(date: Date): String = "${formatDate(date)}, ${formatTime(date)}"
}
