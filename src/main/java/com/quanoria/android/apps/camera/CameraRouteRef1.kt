/*
 * Function object that passes a captured photo's Uri to CameraViewModel.onPhotoCaptured.
 */
package com.quanoria.android.apps.camera

import android.net.Uri

class CameraRouteRef1(
    private val viewModel: CameraViewModel
) : (Uri) -> Unit {
    override fun invoke(p1: Uri) {
        viewModel.onPhotoCaptured(p1)
    }
}
