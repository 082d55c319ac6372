package com.quanoria.android.apps.savetrip

import android.graphics.Bitmap
import com.smarttoolfactory.screenshot.ScreenshotState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits for the map to settle, captures it and passes the bitmap on once it is available.
internal class TopDataContent21Sub(
    private val screenshotState: ScreenshotState,
    private val onCapture: (Bitmap) -> Unit,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        // Gives the map 2000 ms to draw before the capture.
        delay(2000L)
        screenshotState.capture()
        // The bitmap is read 200 ms after the capture. If it is still null, nothing is reported
        // and there is no retry.
        delay(200L)
        val bitmap: Bitmap? = screenshotState.bitmapState.value
        if (bitmap != null) {
            onCapture(bitmap)
        }
    }
}
