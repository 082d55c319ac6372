/*
 * Lays out an activity's detail column: the header, a 240 dp map inside a ScreenshotBox, the time
 * span and the trip list. The map's share button and the capture button both read the shared
 * isCapturing flag, so both disappear from the map while a capture runs. Pressing the capture
 * button works like ActivityMapDataCapture: it toggles that flag around screenshotState.capture()
 * and hands the bitmap to onScreenshot, here with true.
 */
package com.quanoria.android.apps.activitydetails

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.icon.FilledIcons
import theme.AppTheme
import app.ui.ActivityDetailsUI
import com.quanoria.android.apps.map.MapScreen
import com.quanoria.android.apps.webcam.coredesignsystem.component.CircleVectorButton
import com.smarttoolfactory.screenshot.ScreenshotBox
import com.smarttoolfactory.screenshot.ScreenshotState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * isCapturing and screenshotState come from outside, so a capture started elsewhere on the same
 * instances also hides the buttons here. The modifier parameter is applied only to the capture
 * button.
 */
class ActivityMapDataContent(
    private val isCapturing: MutableState<Boolean>,
    private val modifier: Modifier,
    private val activity: ActivityDetailsUI,
    private val screenshotState: ScreenshotState,
    private val onMapClick: () -> Unit,
    private val onMapLongClick: () -> Unit,
    private val onScreenshot: (Bitmap, Boolean) -> Unit,
    private val scope: CoroutineScope,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // Activity header
            ActivityDataTop(activity, Modifier.fillMaxWidth())


            // Map with trip route
            ScreenshotBox(screenshotState = screenshotState) {
                // clipToBounds keeps the map drawing inside this 240 dp box, which is the content
                // ScreenshotBox records.
                Box(
                    modifier = Modifier.height(240.dp).clipToBounds(),
                    contentAlignment = Alignment.Center,
                ) {
                    // Trip route map
                    MapScreen(
                        // Share button is hidden while a screenshot is taken
                        modifier = Modifier.clipToBounds(),
                        isFullControl = false,
                        enablePopulation = false,
                        onMapClick = onMapClick,
                        showCurrentLocation = false,
                        onLongClick = onMapLongClick,
                        activityRouteConfiguration = activity.mapRouteData,
                        showShareButton = !isCapturing.value,
                        activityName = activity.name,
                        activityId = activity.activityId.toString(),
                    )
                    if (!isCapturing.value) {
                        // Captures the map with this button hidden and passes the bitmap on
                        CircleVectorButton(
                            icon = FilledIcons.FitScreen,
                            onClick = { scope.launch {
                                // Raising the flag first and then waiting 50 ms gives Compose a
                                // frame to recompose without the share and capture buttons before
                                // the pixels are taken.
                                isCapturing.value = true
                                delay(50)
                                screenshotState.capture()
                                delay(50)
                                // The flag is lowered after a short pause, so the buttons come
                                // back once the capture call has run.
                                isCapturing.value = false
                                // Waits again before reading bitmapState; if it is still null,
                                // onScreenshot is not called. Here true marks a button-triggered
                                // capture, against false from ActivityMapDataCapture.
                                delay(150)
                                screenshotState.bitmapState.value?.let { bitmap ->
                                    onScreenshot(bitmap, true)
                                }
                            }},
                            modifier = modifier.align(Alignment.Center).padding(24.dp).size(42.dp),
                            colorFilter = AppTheme.onPrimary,
                            backgroundColor = Color.Black,
                        )
                    }
                }
            }

            // Activity time span
            ActivityTimeSpan(activity, Modifier.fillMaxWidth())


            // Trips of the activity
            TripData(activity.trips, Modifier.fillMaxWidth())
        }
    }
}
