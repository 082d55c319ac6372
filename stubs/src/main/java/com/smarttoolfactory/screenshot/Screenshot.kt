/*
 * Stand-in for the Compose screenshot library (com.smarttoolfactory.screenshot), which no registry
 * here serves: ScreenshotBox shows its content, and its state's capture() copies what the screen
 * shows inside the box into a bitmap.
 */
package com.smarttoolfactory.screenshot

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import kotlin.math.roundToInt

class ScreenshotState {
    internal var view: View? = null
    internal var bounds: Rect? = null

    /** The last capture, or null before the first or when the box was not laid out. */
    var bitmap: Bitmap? = null
        private set

    fun capture() {
        val view = view ?: return
        val area = bounds?.takeIf { it.width >= 1f && it.height >= 1f } ?: return
        bitmap = Bitmap.createBitmap(area.width.roundToInt(), area.height.roundToInt(), Bitmap.Config.ARGB_8888).also {
            val canvas = Canvas(it)
            canvas.translate(-area.left, -area.top)
            view.draw(canvas)
        }
    }
}

@Composable
fun rememberScreenshotState(): ScreenshotState = remember { ScreenshotState() }

@Composable
fun ScreenshotBox(modifier: Modifier = Modifier, screenshotState: ScreenshotState, content: @Composable () -> Unit) {
    screenshotState.view = LocalView.current
    Box(modifier.onGloballyPositioned { screenshotState.bounds = it.boundsInRoot() }) { content() }
}
