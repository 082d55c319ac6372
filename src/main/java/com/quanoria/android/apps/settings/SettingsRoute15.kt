/*
 * Dispatches a tapped settings row to its action. Offline maps goes to the callback passed in. The
 * two privacy rows act at once on the calling thread. The wear install and every toggle launch a
 * suspend helper on the view model's scope. Each tracked branch logs its analytics event before
 * acting, so the event is sent even when the later work throws or is cancelled. Items without
 * their own branch fall into the empty else and do nothing.
 */
package com.quanoria.android.apps.settings

import android.content.Intent
import android.net.Uri
import analytics.AnalyticsProvider
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.settings.model.SettingsItem
import com.quanoria.android.apps.uishare.ShareHandlerImpl
import kotlinx.coroutines.launch
import tracking.track

/**
 * onOfflineMapsClick is the only action supplied from outside; every other branch works through
 * viewModel or global helpers.
 */
internal class SettingsRoute15(private val onOfflineMapsClick: () -> Unit, private val viewModel: SettingsViewModel) : Function1<SettingsItem, Unit> {
    override fun invoke(p0: SettingsItem) {
        // Declared ahead of the when but assigned only in the PRIVACY_POLICY branch.
        var shareHandler: ShareHandlerImpl
        var intent: Intent
        when (p0) {
            // The only branch that logs no event; what happens next depends entirely on the
            // caller's callback.
            SettingsItem.OFFLINE_MAPS -> onOfflineMapsClick()
            SettingsItem.PRIVACY_OPTIONS -> {
                track(AnalyticsProvider.current, "TrackerAndroid_Settings_PrivacyOptions")
                // requireNotNull throws IllegalArgumentException when no ad viewer is set, and by
                // then the event above has already been logged.
                val adViewer = requireNotNull(AdvertHelper.adViewer)
                adViewer.showPrivacyOptions()
            }
            SettingsItem.PRIVACY_POLICY -> {
                track(AnalyticsProvider.current, "TrackerAndroid_Settings_PrivacyPolicy")
                // The cast throws ClassCastException when the navigator is not a ShareHandlerImpl;
                // otherwise that handler launches the intent.
                shareHandler = viewModel.navigator as ShareHandlerImpl
                // This action string is the value of Intent.ACTION_VIEW, so the system chooses an
                // app to show the page.
                intent = Intent("android.intent.action.VIEW")
                intent.setData(Uri.parse("https://privacy.example/privacy_policy.html"))
                // The or 0 leaves the flag unchanged. Android requires FLAG_ACTIVITY_NEW_TASK when
                // an activity is started from a context that is not an Activity.
                intent.addFlags((Intent.FLAG_ACTIVITY_NEW_TASK or 0))
                shareHandler.startActivitySafely(intent)
            }
            SettingsItem.WEAR_INSTALL -> {
                track(AnalyticsProvider.current, "TrackerAndroid_Settings_WearInstall")
                // The coroutine belongs to the view model's scope, so clearing the view model
                // cancels it, and invoke returns before installWearApp finishes.
                viewModel.viewModelScope.launch {
                    installWearApp(viewModel)
                }
            }
            // This branch and every one below it follow the same pattern: log a fixed event name,
            // then launch the matching toggle helper without waiting for it.
            SettingsItem.AUTOPAUSE -> {
                track(AnalyticsProvider.current,"TrackerAndroid_Settings_SetAutopause")
                viewModel.viewModelScope.launch {
                    toggleAutopause(viewModel)
                }
            }
            SettingsItem.PHOTO_ADDRESS -> {
                track(AnalyticsProvider.current,"TrackerAndroid_Settings_SetPhotoAddress")
                viewModel.viewModelScope.launch {
                    togglePhotoAddress(viewModel)
                }
            }
            SettingsItem.PHOTO_ALTITUDE -> {
                track(AnalyticsProvider.current,"TrackerAndroid_Settings_SetPhotoAltitude")
                viewModel.viewModelScope.launch {
                    togglePhotoAltitude(viewModel)
                }
            }
            SettingsItem.PHOTO_DISTANCE -> {
                track(AnalyticsProvider.current,"TrackerAndroid_Settings_SetPhotoDistance")
                viewModel.viewModelScope.launch {
                    togglePhotoDistance(viewModel)
                }
            }
            SettingsItem.PHOTO_AVG_SPEED -> {
                track(AnalyticsProvider.current,"TrackerAndroid_Settings_SetPhotoAvgSpeed")
                viewModel.viewModelScope.launch {
                    togglePhotoAvgSpeed(viewModel)
                }
            }
            SettingsItem.PHOTO_PACE -> {
                track(AnalyticsProvider.current,"TrackerAndroid_Settings_SetPhotoPace")
                viewModel.viewModelScope.launch {
                    togglePhotoPace(viewModel)
                }
            }
            SettingsItem.PHOTO_ELEVATION_GAIN -> {
                track(AnalyticsProvider.current,"TrackerAndroid_Settings_SetPhotoElevationGain")
                viewModel.viewModelScope.launch {
                    togglePhotoElevationGain(viewModel)
                }
            }
            SettingsItem.PHOTO_MAX_SPEED -> {
                track(AnalyticsProvider.current,"TrackerAndroid_Settings_SetPhotoMaxSpeed")
                viewModel.viewModelScope.launch {
                    togglePhotoMaxSpeed(viewModel)
                }
            }
            SettingsItem.PHOTO_SKI_DISTANCE -> {
                track(AnalyticsProvider.current,"TrackerAndroid_Settings_SetPhotoSkiDistance")
                viewModel.viewModelScope.launch {
                    togglePhotoSkiDistance(viewModel)
                }
            }
            // The event name logged here differs in pattern from the item name; dashboards
            // filtering on it must use the string exactly as written.
            SettingsItem.PAUSE_TRIP_LOW_BATTERY -> {
                track(AnalyticsProvider.current,"TrackerAndroid_Settings_SetPhotoPauseLowBattery")
                viewModel.viewModelScope.launch {
                    togglePauseTripLowBattery(viewModel)
                }
            }
            else -> {
            }
        }
    }

}
