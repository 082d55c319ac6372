package duration

import kotlin.time.Duration
import kotlin.time.DurationUnit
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

        /** The time from [start] to [end]. */
        @JvmStatic @JvmName("between") fun between(end: Instant, start: Instant): Duration = end - start
    }
}
