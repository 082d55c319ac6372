/*
 * Shows the route map from uiState.mapRouteData in a box fixed at 240 dp high.
 */
package com.quanoria.android.apps.savetrip

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clipToBounds
import com.quanoria.android.apps.map.MapScreen
import app.trips.save.SaveTripUi

internal class TopDataContent111(
    private val uiState: SaveTripUi,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // clipToBounds on the box keeps map drawing from spilling outside the 240 dp area.
        Box(
            modifier = Modifier.height(240.dp).clipToBounds(),
        ) {
            // Map clicks go to TopDataContent1111, whose invoke does nothing.
            MapScreen(
                Modifier.clipToBounds(),
                false,
                false,
                onMapClick = TopDataContent1111,
                routeData = uiState.mapRouteData,
            )
        }
    }
}
