/*
 * Permission-result callback that records the outcome in one of two state flags: true sets
 * permissionGranted and false sets permissionDenied. Neither flag is reset here.
 */
package com.quanoria.android.apps.camera

import androidx.compose.runtime.MutableState

class CameraTakePhotoPermissionResult(
    private val permissionGranted: MutableState<Boolean>,
    private val permissionDenied: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        println("======== status result $result")
        if (result) {
            permissionGranted.value = true
        } else {
            permissionDenied.value = true
        }
    }

}
