/*
 * Starts the capture sequence in TopDataContent21Sub on the given scope. Each invocation launches
 * a separate coroutine, so repeated calls can run overlapping captures.
 */
package com.quanoria.android.apps.savetrip

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.graphics.Bitmap
import com.smarttoolfactory.screenshot.ScreenshotState

internal class TopDataContent2(
    private val scope: CoroutineScope,
    private val screenshotState: ScreenshotState,
    private val onCapture: (Bitmap) -> Unit,
) : () -> Unit {
    override fun invoke(): Unit {
        scope.launch(block = TopDataContent21Sub(screenshotState, onCapture))
    }
}
