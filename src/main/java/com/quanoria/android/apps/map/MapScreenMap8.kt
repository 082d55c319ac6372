/*
 * Declares a private composable that forwards every parameter, unchanged and in the same order, to
 * Map, adding no logic of its own. Its parameters carry the display flags, interaction callbacks,
 * route, selected point, marker details, style, annotation placement and view model.
 */
package com.quanoria.android.apps.map

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.trip.MapRouteData
import style.StyleData

@Composable
private fun MapScreenMap8(
    modifier: Modifier,
    garmin: Boolean,
    buildings: Boolean,
    onMapInteraction: () -> Unit,
    followMyLocation: Boolean,
    onTap: Function0<Unit>,
    onMapMove: Function0<Unit>,
    route: MapRouteData?,
    selectedPoint: Pair<Double, Double>?,
    showMyLocation: Boolean,
    markerTitle: String?,
    markerSubtitle: String?,
    markerColorIndex: Long?,
    styleData: StyleData?,
    instantRrouteZoom: Boolean,
    annotationPlacement: MapboxAnnotationPlacement?,
    viewModel: MapViewModel,
) {
    // The arguments are passed by position, so they must match Map's parameter order exactly; a
    // mismatch could swap arguments of the same type, such as the Boolean flags, without a compile
    // error.
    Map(modifier, garmin, buildings, onMapInteraction, followMyLocation, onTap, onMapMove, route, selectedPoint, showMyLocation, markerTitle, markerSubtitle, markerColorIndex, styleData, instantRrouteZoom, annotationPlacement, viewModel)
}
