/*
 * Handles the boolean result of a permission request. On grant, it starts location updates. On
 * refusal, it may open this app's system settings page, and it still starts updates if coarse
 * location is already held.
 */
package com.quanoria.android.apps.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat

class PermissionResultHandler(
    private val viewModel: MainViewModel,
    private val context: Context,
    private val rationaleShown: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(coarsePermissionGranted: Boolean) {
        if (coarsePermissionGranted) {
            viewModel.locationSource.startLocationUpdates()
        } else {
            // If a rationale was already shown, a refusal sends the user to this app's details
            // page in system settings, built from the package name.
            if (rationaleShown.value) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", context.packageName, null)
                context.startActivity(intent)
            }
            // A refusal of the requested permission can still leave coarse location granted, so
            // coarse is checked directly before updates are skipped.
            val locationCoarse =
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                )
            if (locationCoarse == PackageManager.PERMISSION_GRANTED) {
                viewModel.locationSource.startLocationUpdates()
            }
            println("========= PERM REQ2 ${locationCoarse == PackageManager.PERMISSION_GRANTED}")
        }
    }
}
