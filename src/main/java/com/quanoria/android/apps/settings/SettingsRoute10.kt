/*
 * Logs the SOS-text event synchronously, then saves the new text in a coroutine on the view
 * model's scope, so the event is recorded before the save starts.
 */
package com.quanoria.android.apps.settings

import analytics.AnalyticsProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tracking.track

internal class SettingsRoute10(private val model: SettingsViewModel) : Function1<String, Unit> {
    override fun invoke(p0: String) {
        track(AnalyticsProvider.current, "TrackerAndroid_Settings_SetSosText")
        model.viewModelScope.launch {
            saveSosText(model, p0)
        }
    }

}
