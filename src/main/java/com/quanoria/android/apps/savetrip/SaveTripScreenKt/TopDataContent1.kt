/*
 * Stacks a map area that can be captured as a screenshot above the trip data list.
 */
package com.quanoria.android.apps.savetrip

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.smarttoolfactory.screenshot.ScreenshotBox
import com.smarttoolfactory.screenshot.ScreenshotState
import app.trips.save.SaveTripUi

internal class TopDataContent1(
    private val screenshotState: ScreenshotState,
    private val uiState: SaveTripUi,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Column {
            // Only the map content is wrapped in ScreenshotBox, so a capture through
            // screenshotState covers the map but not the TripData below it.
            ScreenshotBox(
                screenshotState = screenshotState,
                content = TopDataContent111(uiState = uiState),
            )
            // The trip data spans the full width and comes from uiState.trips.
            TripData(trips = uiState.trips, modifier = Modifier.fillMaxWidth())
        }
    }
}
