package app.anim.overlay

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Shared date/time formatting utilities.
 */
object DateUtils {

    /**
     * Returns true if the day of year of [timestamp] differs from the current one.
     * null gives false.
     */
    fun isNotToday(timestamp: Long?): Boolean {
        if (timestamp == null) return false
        val now = Calendar.getInstance()
        val target = Calendar.getInstance().also { it.timeInMillis = timestamp }
        return now.get(Calendar.DAY_OF_YEAR) != target.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Formats a [Date] with the given [pattern] and the default locale.
     */
    fun formatDate(date: Date, pattern: String): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }
}
