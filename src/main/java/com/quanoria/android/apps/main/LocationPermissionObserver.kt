/*
 * Reacts to lifecycle events to keep the location permission and GPS prompts matched to the
 * current grants. On create, it requests fine location only if no location permission is held. On
 * every resume, it rereads both grants, sets the two dialog flags to match, and asks the view
 * model to check GPS. The dialog flags are MutableState supplied by the caller and shared with it;
 * all other events do nothing.
 */
package com.quanoria.android.apps.main

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class LocationPermissionObserver(
    private val context: Context,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val mainViewModel: MainViewModel,
    private val showPermissionDialog: MutableState<Boolean>,
    private val showGpsDialog: MutableState<Boolean>,
) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(
        owner: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        when (event) {
            // Holding coarse location alone is enough to skip this startup request; only the case
            // with neither permission launches it.
            Lifecycle.Event.ON_CREATE -> {
                val locationFine =
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                    )
                val locationCoarse =
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                    )
                if (locationFine != PackageManager.PERMISSION_GRANTED &&
                    locationCoarse != PackageManager.PERMISSION_GRANTED
                ) {
                    permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                }
            }

            // These empty branches cover the remaining Lifecycle.Event values so the when stays
            // exhaustive.
            Lifecycle.Event.ON_START -> {}

            Lifecycle.Event.ON_STOP -> {}
            // This runs on every resume, so a change made in system settings or a permission
            // dialog is picked up when the screen comes back.
            Lifecycle.Event.ON_RESUME -> {
                println("=========== PERMISSIONS 2 resume")
                val locationFine =
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                    )
                val locationCoarse =
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                    )
                if (locationFine == PackageManager.PERMISSION_DENIED &&
                    locationCoarse == PackageManager.PERMISSION_DENIED
                ) {
                    showPermissionDialog.value = true
                } else {
                    // Only coarse location granted: ask for precise location
                    if (locationCoarse == PackageManager.PERMISSION_GRANTED &&
                        locationFine == PackageManager.PERMISSION_DENIED
                    ) {
                        // Coarse granted but fine denied: the permission dialog is hidden and the
                        // GPS dialog is shown to ask for precise location.
                        showPermissionDialog.value = false
                        showGpsDialog.value = true
                    } else {
                        // Fine location is granted on this path, so both dialogs are closed.
                        showPermissionDialog.value = false
                        showGpsDialog.value = false
                    }
                }

                // This runs after the flags are set, whatever the permission outcome.
                mainViewModel.checkGps()
            }

            Lifecycle.Event.ON_PAUSE -> {}
            Lifecycle.Event.ON_DESTROY -> {}
            Lifecycle.Event.ON_ANY -> {}
        }
    }
}
