/*
 * Logs the chosen LocationFetchType by its name under the key interval, then saves it in a
 * coroutine on the view model's scope; invoke returns before the save completes.
 */
package com.quanoria.android.apps.settings

import analytics.AnalyticsProvider
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.corelocation.model.LocationFetchType
import kotlinx.coroutines.launch

internal class SettingsRoute13(private val model: SettingsViewModel) : Function1<LocationFetchType, Unit> {
    override fun invoke(p0: LocationFetchType) {
        AnalyticsProvider.current.logEvent("TrackerAndroid_Settings_SetGpsInterval", mapOf("interval" to p0.name))
        model.viewModelScope.launch {
            saveGpsInterval(model, p0)
        }
    }

}
