package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates as the account server reads them. */
object DataItemLabels {
    /** The day alone (2024-03-01) when [dateOnly], else the day and time in ISO-8601. */
    fun formatDate(date: Date, dateOnly: Boolean): String =
        SimpleDateFormat(if (dateOnly) "yyyy-MM-dd" else "yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ROOT).format(date)
}
