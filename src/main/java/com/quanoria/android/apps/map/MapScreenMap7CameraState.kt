/*
 * On each call, fits the camera to the route's bounding box when the route requests zooming on it;
 * otherwise centres on the current location.
 */
package com.quanoria.android.apps.map

import androidx.compose.runtime.State
import com.evritec.osmandcompose.CameraProperty
import map.MapData

class MapScreenMap7CameraState(private val state: State<MapData>) : Function1<CameraProperty, Unit> {
    override fun invoke(property: CameraProperty) {
        // A null route makes this comparison false, so the location branch runs.
        if (state.value.route?.zoomOnRoute == true) {
            property.box = state.value.route?.getBoundingBox()
        } else {
            // With a null location the box is still cleared, but geoPoint and zoom keep their
            // previous values.
            property.box = null
            state.value.location?.let {
                property.geoPoint = it
                property.zoom = 18.0
            }
        }
    }
}
