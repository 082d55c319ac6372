/*
 * No-argument callback that asks the system for the camera permission through the given launcher.
 */
package com.quanoria.android.apps.camera

import androidx.activity.result.ActivityResultLauncher

class CameraTakePhotoPermissionRequest(
    private val launcher: ActivityResultLauncher<String>
) : () -> Unit {
    override fun invoke() {
        launcher.launch("android.permission.CAMERA")
    }
}
