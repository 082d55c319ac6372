/*
 * Wraps one permission's state and, when invoked, launches the system request only if it is
 * neither granted nor due for a rationale.
 */
package com.quanoria.android.apps.main

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.shouldShowRationale

@OptIn(ExperimentalPermissionsApi::class)
class PermissionRequestEffect(
    private val permissionState: PermissionState,
) {
    operator fun invoke() {
        val status = permissionState.status
        val isGranted = status == PermissionStatus.Granted
        // When a rationale is due, nothing happens here; a granted permission also returns without
        // launching.
        if (!isGranted && !status.shouldShowRationale) {
            permissionState.launchPermissionRequest()
        }
    }
}
