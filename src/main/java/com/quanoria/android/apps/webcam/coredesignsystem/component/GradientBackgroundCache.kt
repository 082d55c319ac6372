/*
 * Builds two linear gradients once per cache pass, both running along a line tilted away from
 * vertical through the centre. It then returns a draw-behind step that paints both over the whole
 * area.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import kotlin.math.tan

internal class GradientBackgroundCache(
    private val endColor: State<Color>,
    private val startColor: State<Color>
) : (CacheDrawScope) -> DrawResult {
    override operator fun invoke(p0: CacheDrawScope): DrawResult {
        with(p0) {
            /*
                Horizontal shift of the gradient line ends for the given angle:
                x = (h / 2) * tan(angle°)
            */

            val angle = Math.toRadians(11.06).toFloat()
            // For example, a height of 200 gives tan(11.06°) ≈ 0.1955 and an offset of about
            // 19.55. With a width of 300, the line runs from (169.55, 0) to (130.45, 200).
            val offset = (tan(angle) * (size.height / 2))
            val startTopMiddleOffset = Offset(x = (offset + (size.width / 2)), y = 0f)
            val startBottomMiddleOffset = Offset(x = ((size.width / 2) - offset), y = size.height)

            // endColor is read from its State here, so a change to it rebuilds this cache. It
            // fades to transparent by 72.4% of the line, and Unspecified falls back to
            // Transparent.
            val startGradient = Brush.linearGradient(
                Pair(0.000f, if (endColor.value == Color.Unspecified) Color.Transparent else endColor.value),
                Pair(0.724f, Color.Transparent),
                start = startTopMiddleOffset,
                end = startBottomMiddleOffset
            )

            // startColor rises from transparent at 25.52% to full strength at the bottom end, and
            // Unspecified becomes Transparent.
            val endGradient = Brush.linearGradient(
                Pair(0.2552f, Color.Transparent),
                Pair(1.000f, if (startColor.value != Color.Unspecified) startColor.value else Color.Transparent),
                start = startTopMiddleOffset,
                end = startBottomMiddleOffset
            )



            return onDrawBehind(GradientBackgroundDrawBehind(startGradient, endGradient))
        }
    }

}
