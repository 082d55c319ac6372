/*
 * Function object that passes a Bitmap to CameraViewModel.onShare unchanged.
 */
package com.quanoria.android.apps.camera

import android.graphics.Bitmap

class CameraRouteRef3(
    private val viewModel: CameraViewModel
)  : (Bitmap) -> Unit {
    override fun invoke(p1: Bitmap) {
        viewModel.onShare(p1)
    }
}
