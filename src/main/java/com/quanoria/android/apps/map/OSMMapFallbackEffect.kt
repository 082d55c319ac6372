/*
 * Positions the camera once, without animation, choosing by priority. An explicit bounding box
 * wins. Next come the route's own bounds, used while the flag is false and the route asks for
 * zooming. Otherwise the camera goes to the current location at zoom 18. The flag is the same kind
 * of MutableState that OSMMapFlagEffect sets to true, and once it is true only the explicit-box
 * branch still moves the camera.
 */
package com.quanoria.android.apps.map

import androidx.compose.runtime.MutableState
import com.evritec.osmandcompose.CameraState
import map.MapData
import org.osmdroid.util.BoundingBox

class OSMMapFallbackEffect(
    private val boundingBox: BoundingBox?,
    private val overlayData: MapData,
    private val mapController: CameraState,
    private val flagState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val bb = boundingBox
        val od = overlayData
        val c = mapController
        val f = flagState
        if (bb != null) {
            println("========================= WTF??? 44444? ${od.location}")
            c.stopAnimation()
            c.zoomToBoundingBox(bb, false)
        } else if (!f.value && od.route?.zoomOnRoute == true) {
            println("========================= WTF??? 55555? ${od.location}")
            val route = od.route
            if (route != null) {
                val box = route.getBoundingBox()
                c.stopAnimation()
                c.zoomToBoundingBox(box, false)
            }
        } else if (!f.value) {
            println("========================= WTF??? 333333? ${od.location}")
            od.location?.let {
                c.stopAnimation()
                // A duration of 0 makes this an immediate move to zoom 18; a null location leaves
                // the camera where it is.
                c.animateTo(it, 18.0, 0)
            }
        }
    }
}
