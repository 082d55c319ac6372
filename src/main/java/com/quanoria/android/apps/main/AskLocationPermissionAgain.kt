/*
 * Repeats the fine-location permission request using the same three steps as the first ask: mark
 * asked, launch, then clear denied.
 */
package com.quanoria.android.apps.main

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

class AskLocationPermissionAgain(
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val locationPermissionAsked: MutableState<Boolean>,
    private val locationPermissionDenied: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The asked flag is set before launching, so readers of the state see the attempt even
        // while the system dialog is open.
        locationPermissionAsked.value = true
        permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        locationPermissionDenied.value = false
    }
}
