package com.quanoria.android.apps.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.trip.MapRouteData

/**
 * The main screen's map ([MapComposeKt.MapScreen]): the device's position while [isMainScreen],
 * followed while [isCentered], with the recording's route when [routeData] holds it.
 */
@Composable
fun MainMap(
    modifier: Modifier,
    isMainScreen: Boolean,
    isCentered: Boolean,
    isClicked: () -> Unit,
    onMapMove: () -> Unit,
    routeData: MapRouteData?,
    isTrackerInBg: Boolean,
) {
    // Every parameter after routeData, and the click, keeps its default (mask 130848).
    MapComposeKt.MapScreen(
        modifier, isMainScreen, isCentered, isClicked, isTrackerInBg, null, onMapMove, routeData, null,
        false, null, null, null, null, false, null, null, currentComposer, 0, 0, 130848,
    )
}
