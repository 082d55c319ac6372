/*
 * Starts a fine-location permission request and updates the two shared flags, so the UI knows a
 * request was made.
 */
package com.quanoria.android.apps.main

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

class AskLocationPermission(
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val locationPermissionAsked: MutableState<Boolean>,
    private val locationPermissionDenied: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        locationPermissionAsked.value = true
        permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        // This is cleared right after launch and before any result arrives; the result callback
        // settles the real outcome.
        locationPermissionDenied.value = false
    }
}
