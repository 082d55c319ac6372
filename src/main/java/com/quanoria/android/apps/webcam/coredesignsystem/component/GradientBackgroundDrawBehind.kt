/*
 * Fills the whole draw area twice, first with startBrush and then with endBrush, so the second
 * paints over the first.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class GradientBackgroundDrawBehind(
    private val startBrush: Brush,
    private val endBrush: Brush
) : (DrawScope) -> Unit {
    override fun invoke(p0: DrawScope) {
        p0.run {
            drawRect(brush = startBrush)
            drawRect(brush = endBrush)
        }
    }
}
