package duration

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds
import kotlinx.datetime.Instant

/**
 * A kotlin.time.Duration boxed for Java callers, which see a Duration as its raw long: the
 * statics take and return those raw values and forward to kotlin.time and kotlinx.datetime.
 */
class DurationUtils(@JvmField val rawValue: Long) {

    companion object {
        @JvmStatic @JvmName("isNegative") fun isNegative(duration: Duration) = duration.isNegative()

        @JvmStatic @JvmName("compare") fun compare(first: Duration, second: Duration) = first.compareTo(second)

        @JvmStatic @JvmName("unaryMinus") fun unaryMinus(duration: Duration): Duration = -duration

        @JvmStatic @JvmName("minus") fun minus(first: Duration, second: Duration): Duration = first - second

        @JvmStatic @JvmName("areEqual") fun areEqual(first: Duration, second: Duration) = first == second

        @JvmStatic @JvmName("format") fun format(duration: Duration) = duration.toString()

        @JvmStatic @JvmName("inWholeHours") fun inWholeHours(duration: Duration) = duration.inWholeHours

        @JvmStatic @JvmName("toLong") fun toLong(duration: Duration, unit: DurationUnit) = duration.toLong(unit)

        /** The nanoseconds past the whole seconds. */
        @JvmStatic @JvmName("nanosPart") fun nanosPart(duration: Duration) = duration.toComponents { _, nanoseconds -> nanoseconds }

        /**
         * The Duration of a raw value that Java holds: nanoseconds, or with the low bit set
         * milliseconds, shifted left by one.
         */
        @JvmStatic fun fromRaw(rawValue: Long): Duration =
            if (rawValue and 1L == 0L) (rawValue shr 1).nanoseconds else (rawValue shr 1).milliseconds

        @JvmStatic @JvmName("toIsoString") fun toIsoString(duration: Duration) = duration.toIsoString()

        @JvmStatic @JvmName("parseIsoString") fun parseIsoString(value: String): Duration = Duration.parseIsoString(value)

        /** The time from [start] to [end]. */
        @JvmStatic @JvmName("between") fun between(end: Instant, start: Instant): Duration = end - start
    }
}
