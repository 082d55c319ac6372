/*
 * Logs the chosen MapDownloadMode by its name under the key mode, then saves it in a coroutine on
 * the view model's scope; invoke returns before the save completes.
 */
package com.quanoria.android.apps.settings

import analytics.AnalyticsProvider
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.tracker.coremodel.MapDownloadMode
import kotlinx.coroutines.launch

internal class SettingsRoute14(private val model: SettingsViewModel) : Function1<MapDownloadMode, Unit> {
    override fun invoke(p0: MapDownloadMode) {
        AnalyticsProvider.current.logEvent("TrackerAndroid_Settings_SetMapDownloadMode", mapOf("mode" to p0.name))
        model.viewModelScope.launch {
            saveMapDownloadMode(model, p0)
        }
    }

}
