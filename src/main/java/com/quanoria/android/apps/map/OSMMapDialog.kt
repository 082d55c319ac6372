/*
 * Wraps a fixed set of map arguments in an object that can be called as a composable. The map can
 * then be passed around as a () -> Unit content lambda and drawn later by calling it.
 */
package com.quanoria.android.apps.map

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evritec.osmandcompose.CameraState
import map.MapData
import org.osmdroid.util.BoundingBox

private class OSMMapDialog(
    private val mapController: CameraState,
    private val overlayData: MapData,
    private val title: String,
    private val onDismiss: () -> Unit,
    private val modifier: Modifier,
    private val boundingBox: BoundingBox?,
    private val isInteractive: Boolean,
    private val isVisible: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Forwards every constructor value unchanged to OSMMap and reads no composition state of
        // its own. Showing different values therefore needs a new instance.
        OSMMap(
            mapController = mapController,
            overlayData = overlayData,
            title = title,
            onDismiss = onDismiss,
            modifier = modifier,
            boundingBox = boundingBox,
            isInteractive = isInteractive,
            isVisible = isVisible
        )
    }
}
