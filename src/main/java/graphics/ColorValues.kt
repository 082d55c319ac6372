/*
 * Gives Java code Compose colours as longs holding the bits of Color's packed value. Each constant
 * is a Color's value reinterpreted by toLong, and each function rebuilds the Color with toULong,
 * so the bits pass through unchanged in both directions.
 */
package graphics

import theme.HighlightColor
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** Compose's Color for Java callers, which cannot name its value-class members: colours as packed longs. */
object ColorValues {
    @JvmField
    val Unspecified: Long = Color.Unspecified.value.toLong()

    @JvmField
    val black: Long = Color.Black.value.toLong()

    @JvmField
    val white: Long = Color.White.value.toLong()

    /** The app's accent colour. */
    @JvmField
    val accent: Long = HighlightColor.value.toLong()

    @JvmField
    val transparent: Long = Color.Transparent.value.toLong()

    @JvmStatic
    fun isEqual(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())

    @JvmStatic
    fun hash(color: Long): Int = Color(color.toULong()).hashCode()

    @JvmStatic
    fun toText(color: Long): String = Color(color.toULong()).toString()

    /**
     * copy changes only the alpha, so the input's red, green, blue and colour space stay.
     */
    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    @JvmStatic
    fun tint(color: Long): ColorFilter = ColorFilter.tint(Color(color.toULong()))

    /**
     * The width is taken as dp, so 1f gives a 1.dp border.
     */
    @JvmStatic
    fun border(width: Float, modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.border(Dp(width), Color(color.toULong()), shape)
}
