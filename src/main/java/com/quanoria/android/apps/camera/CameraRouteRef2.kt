/*
 * Function object that passes a String argument to CameraViewModel.onNext unchanged.
 */
package com.quanoria.android.apps.camera

class CameraRouteRef2(
    private val viewModel: CameraViewModel
)  : (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.onNext(p1)
    }
}
