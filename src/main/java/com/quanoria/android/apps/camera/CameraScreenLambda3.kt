/*
 * Composable function object that calls CameraScreen again with a fixed UiState, the six callbacks
 * and the modifier it was built with.
 */
package com.quanoria.android.apps.camera

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.state2.UiState

class CameraScreenLambda3(
    private val uiState: UiState,
    private val onPhotoCaptured: (Uri) -> Unit,
    private val onRetake: () -> Unit,
    private val onNext: (String) -> Unit,
    private val onShare: (Bitmap) -> Unit,
    private val onSave: (Bitmap) -> Unit,
    private val onBack: () -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are passed by position. onShare and onSave are both (Bitmap) -> Unit, so
        // reordering either list would swap them without a type error.
        CameraScreen(
            uiState, onPhotoCaptured, onRetake, onNext, onShare, onSave, onBack,
            modifier
        )
    }
}
