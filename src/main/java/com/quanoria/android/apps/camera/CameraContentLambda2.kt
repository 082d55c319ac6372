/*
 * Wraps a call to CameraContent in a composable function object that holds the bitmap, four action
 * callbacks and the modifier it was built with.
 */
package com.quanoria.android.apps.camera

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class CameraContentLambda2(
    private val bitmap: Bitmap,
    private val onRetake: () -> Unit,
    private val onShare: () -> Unit,
    private val onNext: () -> Unit,
    private val onSave: () -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are passed by position, so their order must match CameraContent's parameter
        // order.
        CameraContent(
            bitmap,
            onRetake,
            onShare,
            onNext,
            onSave,
            modifier
        )
    }
}
