package gi

import dagger.internal.Preconditions
import kotlin.jvm.internal.Intrinsics
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Merged helper of the original build, kept under its name for its Java callers: each member
 * forwards to the Kotlin runtime, Dagger or kotlin.time.
 */
@Suppress("ClassName")
object a_2 {
    @JvmStatic fun n(value: Any?, name: String) = Intrinsics.checkNotNullParameter(value, name)

    @JvmStatic fun g(first: Any?, second: Any?): Boolean = Intrinsics.areEqual(first, second)

    @JvmStatic fun l(value: Any?, expression: String) = Intrinsics.checkNotNullExpressionValue(value, expression)

    @JvmStatic fun p(first: Int, second: Int): Int = Intrinsics.compare(first, second)

    @JvmStatic fun <T : Any> m(value: T?): T = Preconditions.checkNotNullFromProvides(value)!!

    @JvmStatic @JvmName("S") fun S(value: Int, unit: DurationUnit): Duration = value.toDuration(unit)

    @JvmStatic @JvmName("T") fun T(value: Long, unit: DurationUnit): Duration = value.toDuration(unit)
}
