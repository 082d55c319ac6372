/*
 * Moves the camera to the route's bounds when the route asks for zooming, else to the current
 * location at zoom 18. After 150 ms it sets the shared flag to true. The flag's value before that
 * write decides animation: false gives an instant jump, true animates (350 ms for the location).
 * Camera exceptions are swallowed, so the flag is still set.
 */
package com.quanoria.android.apps.map

import androidx.compose.runtime.MutableState
import com.evritec.osmandcompose.CameraState
import kotlinx.coroutines.delay
import map.MapData

suspend fun OSMMapFlagEffect(
    overlayData: MapData,
    mapController: CameraState,
    flagState: MutableState<Boolean>
) {
    println("=============== box boundingBox data ${overlayData.route?.zoomOnRoute} ${overlayData.route?.points?.size}")
    val route = overlayData.route
    if (route != null && route.zoomOnRoute) {
        val box = route.getBoundingBox()
        println("=============== box boundingBox $box")
        try {
            mapController.stopAnimation()
            mapController.zoomToBoundingBox(box, flagState.value)
        } catch (_: Exception) {
        }
    } else {
        overlayData.location?.let {
            try {
                mapController.stopAnimation()
                mapController.animateTo(it, 18.0, if (flagState.value) 350L else 0L)
            } catch (_: Exception) {
            }
        }
    }
    // Until this delay ends the flag stays false, so readers such as OSMMapFallbackEffect still
    // take their first-positioning branches.
    delay(150)
    flagState.value =true
}
