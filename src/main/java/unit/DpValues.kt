package unit

import androidx.compose.ui.unit.Dp

/** Compose's Dp for Java callers, which cannot name its value-class members: sizes as floats. */
object DpValues {
    @JvmStatic
    fun isEqual(a: Float, b: Float): Boolean = Dp(a) == Dp(b)

    @JvmStatic
    fun format(value: Float): String = Dp(value).toString()
}
