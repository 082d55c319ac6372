/*
 * Logs the chosen AudioCuesTime by its name under the key cues, then saves it in a coroutine on
 * the view model's scope; invoke returns before the save completes.
 */
package com.quanoria.android.apps.settings

import analytics.AnalyticsProvider
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.tracker.coremodel.AudioCuesTime
import kotlinx.coroutines.launch

internal class SettingsRoute11(private val model: SettingsViewModel) : Function1<AudioCuesTime, Unit> {
    override fun invoke(p0: AudioCuesTime) {
        AnalyticsProvider.current.logEvent("TrackerAndroid_Settings_SetCuesTime", mapOf("cues" to p0.name))
        model.viewModelScope.launch {
            saveAudioCuesTime(model, p0)
        }
    }

}
