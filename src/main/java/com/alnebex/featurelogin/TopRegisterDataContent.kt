/*
 * Stores the photo Uri, loading and has-photo flags, three click callbacks and a modifier. When
 * invoked as a composable lambda it renders TopRegisterData with these values passed through
 * unchanged.
 */
package com.alnebex.featurelogin

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class TopRegisterDataContent(
    val photoUri: Uri,
    val isLoading: Boolean,
    val hasPhoto: Boolean,
    val onPhotoClick: () -> Unit,
    val onCameraClick: () -> Unit,
    val onGalleryClick: () -> Unit,
    val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TopRegisterData(
            photoUri = photoUri,
            isLoading = isLoading,
            hasPhoto = hasPhoto,
            onPhotoClick = onPhotoClick,
            onCameraClick = onCameraClick,
            onGalleryClick = onGalleryClick,
            modifier = modifier,
        )
    }
}
