/*
 * Shows one image, loaded by Coil from a Uri, fitted into all the available space, and runs a
 * callback when it is tapped. The dialog wrapper uses the local Uri when there is one and
 * otherwise parses the remote address.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

@Composable
fun FullScreenPhotoItem(
    imageUri: Uri,
    contentDescription: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // ContentScale.Fit shows the whole image at its aspect ratio. Because clickable follows
    // fillMaxSize, the whole filled area responds to taps, not just the drawn picture.
    AsyncImage(
        model = imageUri,
        contentDescription = contentDescription,
        contentScale = ContentScale.Fit,
        modifier = modifier
            .fillMaxSize()
            .clickable(onClick = onClick),
    )
}

/** A photo over the whole screen, its copy on the device else its address; a tap closes it. */
@Composable
fun FullscreenPhotoDialog(localPhotoUri: Uri?, remotePhotoUrl: String?, onDismiss: () -> Unit) =
    FullScreenPhotoItem(localPhotoUri ?: Uri.parse(remotePhotoUrl.orEmpty()), "", onDismiss)
