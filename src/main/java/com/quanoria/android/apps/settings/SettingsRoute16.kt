/*
 * Handles lifecycle events for the settings screen. On each ON_RESUME it logs the screen view and
 * refreshes the Garmin state, so both repeat whenever the screen resumes; all other events are
 * ignored.
 */
package com.quanoria.android.apps.settings

import analytics.AnalyticsProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import tracking.track

internal class SettingsRoute16(private val viewModel: SettingsViewModel) : Function2<LifecycleOwner, Lifecycle.Event, Unit> {
    override fun invoke(p0: LifecycleOwner, p1: Lifecycle.Event) {
        when (p1) {
            Lifecycle.Event.ON_RESUME -> {
                track(AnalyticsProvider.current, "TrackerAndroid_Screen_Settings")
                viewModel.refreshGarmin()
            }
            else -> {
            }
        }
    }

}
