/*
 * Callback that switches the map's properties to zoom enabled, takes the current style from
 * styleState, and never shows the zoom buttons.
 */
package com.quanoria.android.apps.map

import androidx.compose.runtime.MutableState
import com.evritec.osmandcompose.ZoomButtonVisibility
import com.evritec.osmandcompose.MapProperties
import com.evritec.osmandcompose.MapStyle

class OSMMapZoomOff(
    private val mapPropertiesState: MutableState<MapProperties>,
    private val styleState: MutableState<MapStyle>
) : () -> Unit {
    override fun invoke() {
        // Each copy replaces one field of the previous result, and the final empty copy changes
        // nothing. Assigning the result to the MutableState publishes it to readers of
        // mapPropertiesState.
        mapPropertiesState.value =
            mapPropertiesState.value
                .copy(isZoomEnabled = true)
                .copy(mapStyle = styleState.value)
                .copy(zoomButtonVisibility = ZoomButtonVisibility.NEVER)
                .copy()
    }
}
