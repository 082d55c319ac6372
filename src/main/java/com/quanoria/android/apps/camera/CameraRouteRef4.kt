/*
 * Function object that passes a Bitmap to CameraViewModel.onSave unchanged.
 */
package com.quanoria.android.apps.camera

import android.graphics.Bitmap

class CameraRouteRef4(
    private val viewModel: CameraViewModel
)  : (Bitmap) -> Unit {
    override fun invoke(p1: Bitmap) {
        viewModel.onSave(p1)
    }
}
