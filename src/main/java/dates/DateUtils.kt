@file:JvmName("DateUtils")

package dates

import java.time.OffsetDateTime
import java.util.Date

/** An ISO-8601 date and time with its offset, such as 2025-01-31T12:00:00Z; null when it is not one. */
fun String.parseIsoDate(): Date? =
    try {
        Date.from(OffsetDateTime.parse(this).toInstant())
    } catch (e: Exception) {
        null
    }
