/*
 * Composable content that fills the padded area with the camera step for the current UiState.
 * TakePhotoState shows the capture view. ContentState shows the captured bitmap with retake,
 * share, next and save actions. The share and save callbacks take a Bitmap, so they are wrapped in
 * no-argument lambdas that hold the state's bitmap, which is the form CameraContent expects.
 */
package com.quanoria.android.apps.camera

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.config.b_2
import app.ui.state2.ContentState
import app.ui.state2.TakePhotoState
import app.ui.state2.UiState

class CameraScreenLambda2(
    private val modifier: Modifier,
    private val uiState: UiState,
    private val onPhotoCaptured: (Uri) -> Unit,
    private val onRetake: () -> Unit,
    private val onNext: (String) -> Unit,
    private val onShare: (Bitmap) -> Unit,
    private val onSave: (Bitmap) -> Unit
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // Padding is applied before fillMaxSize, so the box fills the space inside innerPadding
        // rather than the whole parent.
        Box(
            modifier = modifier
                .padding(innerPadding)
                .fillMaxSize(),
            contentAlignment = b_2.h,
        ) {
            // uiState is a private val, so each is-check smart-casts it. Any other UiState leaves
            // the box empty.
            when (uiState) {
                is TakePhotoState -> {
                    CameraTakePhoto(
                        onPhotoCaptured = onPhotoCaptured,
                    )
                }

                is ContentState -> {
                    // The bitmap is stored in a local once, so the share and save lambdas act on
                    // the same bitmap that is displayed.
                    val bitmap = uiState.bitmap
                    CameraContent(
                        bitmap = bitmap,
                        onRetake = onRetake,
                        onShare = {
                            onShare(bitmap)
                        },
                        onNext = {
                            onNext("")
                        },
                        onSave = {
                            onSave(bitmap)
                        },
                        modifier = Modifier.fillMaxSize()
                    )
                }

                else -> {
                }
            }
        }
    }
}
