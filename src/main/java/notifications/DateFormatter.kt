/*
 * Parses server date text with the first pattern that fits and formats it in the device's locale.
 */
package notifications

import java.text.SimpleDateFormat
import java.util.Locale

/** Formats the server's dates ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd") for display. */
class DateFormatter {
    /**
     * Order matters: parse accepts trailing text, so the date-only pattern, if tried first, would
     * read a timed string and lose its time.
     */
    private val inputs = listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")

    private fun parse(date: String?) = inputs.firstNotNullOfOrNull { pattern ->
        date?.let { runCatching { SimpleDateFormat(pattern, Locale.ENGLISH).parse(it) }.getOrNull() }
    }

    /**
     * Unparseable text is shown as given; null gives an empty string.
     */
    fun formatDate(date: String?): String =
        parse(date)?.let { SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(it) } ?: date.orEmpty()

    /**
     * A date-only string parses to midnight and shows that time; unparseable or null input gives
     * an empty string.
     */
    fun formatTime(date: String?): String =
        parse(date)?.let { SimpleDateFormat("hh:mm a", Locale.getDefault()).format(it) } ?: ""

    companion object {
        @JvmStatic
        fun getInstance() = DateFormatter()
    }
}
