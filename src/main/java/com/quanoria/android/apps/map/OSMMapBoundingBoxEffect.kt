/*
 * Animates the camera to fit the given box; a null box does nothing, and any exception the camera
 * throws is swallowed.
 */
package com.quanoria.android.apps.map

import com.evritec.osmandcompose.CameraState
import org.osmdroid.util.BoundingBox

suspend fun OSMMapBoundingBoxEffect(
    box: BoundingBox?,
    mapController: CameraState
) {
    println("=============== box overlay $box")
    if (box != null) {
        try {
            mapController.zoomToBoundingBox(box, true)
        } catch (_: Exception) {
        }
    }
}
