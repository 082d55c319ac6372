/*
 * Tap handler for a photo marker. It stores its photo as the selected photo, ignores its argument
 * and always returns true.
 */
package com.quanoria.android.apps.map

import androidx.compose.runtime.MutableState
import map.PhotoMarker

internal class OSMMapPhotoTap(
    private val photo: PhotoMarker,
    private val selectedPhotoState: MutableState<PhotoMarker?>
) : (Any?) -> Boolean {
    override fun invoke(it: Any?): Boolean {
        selectedPhotoState.value = photo
        return true
    }
}
