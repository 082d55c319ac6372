/*
 * Shows one photo marker in a fullscreen dialog. The dialog gets a local content URI, built from
 * the marker's file path when one exists, along with the remote URL.
 */
package com.quanoria.android.apps.map

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.quanoria.android.apps.webcam.coredesignsystem.component.FullscreenPhotoDialog
import com.projectoutdoor.coreui.ComposeFileProvider
import map.PhotoMarker

class OSMMapPhotoContent(
    private val photo: PhotoMarker,
    private val context: Context,
    private val selectedPhotoState: MutableState<PhotoMarker?>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A null localFilePath gives a null URI without calling the provider.
        val photoUri = photo.localFilePath?.let { filePath ->
            ComposeFileProvider.getImageUri(context, filePath)
        }
        // onDismiss is remembered without keys, so the first OSMMapDismissAction, bound to the
        // first selectedPhotoState passed, is reused across recompositions.
        FullscreenPhotoDialog(
            localPhotoUri = photoUri,
            remotePhotoUrl = photo.photoUrl,
            onDismiss = remember { OSMMapDismissAction(selectedPhotoState) }
        )
    }
}
