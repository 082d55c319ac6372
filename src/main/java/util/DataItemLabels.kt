package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates as the account server reads them. */
object DataItemLabels {
    private const val DAY = "yyyy-MM-dd"

    /** The day alone (2024-03-01) when [dateOnly], else the day and time in ISO-8601. */
    fun formatDate(date: Date, dateOnly: Boolean): String =
        SimpleDateFormat(if (dateOnly) DAY else "yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ROOT).format(date)

    /** A day as [formatDate] writes it with dateOnly. */
    fun parseDay(text: String): Date? = SimpleDateFormat(DAY, Locale.ROOT).parse(text)
}
