/*
 * Gates the trip button on location permissions. With no location permission, it shows the
 * permission dialog. With only coarse, it shows the GPS dialog. With fine granted, it logs the
 * event, lets the model handle the tap and then notifies the caller.
 */
package com.quanoria.android.apps.main

import analytics.AnalyticsProvider
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat

class TripButtonAction(
    private val context: Context,
    private val model: MainViewModel,
    private val onPermissionsGranted: () -> Unit,
    private val showPermissionDialog: MutableState<Boolean>,
    private val showGpsDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val locationFine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        val locationCoarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (locationFine == PackageManager.PERMISSION_DENIED &&
            locationCoarse == PackageManager.PERMISSION_DENIED
        ) {
            showPermissionDialog.value = true
        } else if (locationCoarse == PackageManager.PERMISSION_GRANTED &&
            locationFine == PackageManager.PERMISSION_DENIED
        ) {
            // Coarse without fine is not enough to continue, so the user is asked for precise
            // location instead.
            showGpsDialog.value = true
        } else {
            // This branch is reached only when fine location is granted, and the event is logged
            // before the model sees the tap.
            AnalyticsProvider.current.logEvent("TrackerAndroid_Main_TripButton", emptyMap<Any, Any>())

            model.onTripButton()

            // The caller's callback runs last, after the model has handled the trip button.
            onPermissionsGranted()
        }
    }
}
