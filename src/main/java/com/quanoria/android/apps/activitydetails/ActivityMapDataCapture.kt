/*
 * Does a one-off map capture, only when the activity has no preview. After two seconds it raises
 * the shared isCapturing flag, captures screenshotState and lowers the flag. It then passes any
 * bitmap to onScreenshot with false, using the same pauses as the capture button in
 * ActivityMapDataContent.
 */
package com.quanoria.android.apps.activitydetails

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import app.ui.ActivityDetailsUI
import com.smarttoolfactory.screenshot.ScreenshotState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ActivityMapDataCapture(
    private val activity: ActivityDetailsUI,
    private val scope: CoroutineScope,
    private val screenshotState: ScreenshotState,
    private val isCapturing: MutableState<Boolean>,
    private val onScreenshot: (Bitmap, Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if(!activity.hasPreview) scope.launch {
            // Wait before taking the screenshot
            delay(2000)
            isCapturing.value = true
            delay(50)
            screenshotState.capture()
            delay(50)
            isCapturing.value = false
            delay(150)
            // If the capture left no bitmap, onScreenshot is not called.
            screenshotState.bitmapState.value?.let { bitmap ->
                onScreenshot(bitmap, false)
            }
        }
    }
}
