/*
 * Suspend step that acts on the camera permission according to its current status. When the
 * permission is granted, it sets permissionRequested. When a rationale is due, it sets a state
 * flag instead of asking again. Otherwise it launches the system request through the launcher, and
 * the answer comes back through the callback registered with that launcher, not through this
 * method.
 */
package com.quanoria.android.apps.camera

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.shouldShowRationale

@OptIn(ExperimentalPermissionsApi::class)
class CameraTakePhotoEffect(
    private val permissionState: PermissionState,
    private val launcher: ActivityResultLauncher<String>,
    private val permissionGranted: MutableState<Boolean>,
    private val permissionRequested: MutableState<Boolean>
) {
    suspend fun run() {
        val status = permissionState.status
        println("======== status " + status)
        if (status != PermissionStatus.Granted) {
            println("======== status show")
            if (status.shouldShowRationale) {
                println("======== status show eeee")
                permissionGranted.value = true
            } else {
                // The string is the platform name of the camera permission, the same value as
                // Manifest.permission.CAMERA.
                launcher.launch("android.permission.CAMERA")
            }
        } else {
            permissionRequested.value = true
        }
    }
}
