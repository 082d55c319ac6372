/*
 * Dismiss callback that clears the photo selection set by OSMMapPhotoTap, by writing null to the
 * shared state.
 */
package com.quanoria.android.apps.map

import androidx.compose.runtime.MutableState
import map.PhotoMarker

internal class OSMMapDismissAction(
    private val selectedPhotoState: MutableState<PhotoMarker?>
) : () -> Unit {
    override fun invoke() {
        selectedPhotoState.value = null
    }
}
