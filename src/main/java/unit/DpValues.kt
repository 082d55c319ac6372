/*
 * Lets Java code use Compose's dp-based modifiers, shapes and arrangements: each member takes
 * plain floats in dp, wraps them in Dp and calls the Kotlin API, so the value class never shows in
 * a Java signature. sizeState makes a holder whose width and height the readers below return in
 * pixels, and toDp turns such pixels back into dp at the current density.
 */
package unit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

/** Compose's Dp for Java callers, which cannot name its value-class members: sizes as floats. */
object DpValues {
    /**
     * Compares the two floats as Dp values, so Dp's own equality decides.
     */
    @JvmStatic
    fun isEqual(a: Float, b: Float): Boolean = Dp(a) == Dp(b)

    /**
     * Gives Dp's text form, for example "16.0.dp" for 16f.
     */
    @JvmStatic
    fun format(value: Float): String = Dp(value).toString()

    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    /**
     * Start and end follow the layout direction, so in right-to-left layouts start is the right
     * edge.
     */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))

    @JvmStatic
    fun shadow(modifier: Modifier, elevation: Float): Modifier = modifier.shadow(Dp(elevation))

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

    /**
     * The gap goes between neighbouring children only, not before the first or after the last.
     */
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))

    @JvmStatic
    fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(Dp(width), Dp(height))

    /** A count of pixels in dp, at the composition's density. */
    @JvmStatic
    @Composable
    fun toDp(px: Int): Float = with(LocalDensity.current) { px.toDp().value }

    /** A measured size, zero until measured, with its width and height in pixels. */
    @JvmStatic
    fun sizeState(): MutableState<IntSize> = mutableStateOf(IntSize.Zero)

    /**
     * Reads the state's current value, so a composable calling this recomposes when the size
     * changes.
     */
    @JvmStatic
    fun width(size: MutableState<IntSize>): Int = size.value.width

    @JvmStatic
    fun height(size: MutableState<IntSize>): Int = size.value.height

    @JvmStatic
    fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(Dp(radius))

    /**
     * The corners go clockwise from the top start, and start and end follow the layout direction.
     */
    @JvmStatic
    fun rounded(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): RoundedCornerShape =
        RoundedCornerShape(Dp(topStart), Dp(topEnd), Dp(bottomEnd), Dp(bottomStart))
}
