/*
 * Logs the chosen AudioCuesDistance by its name under the key cues, then saves it in a coroutine
 * on the view model's scope; the event fires even if saving later fails.
 */
package com.quanoria.android.apps.settings

import analytics.AnalyticsProvider
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.tracker.coremodel.AudioCuesDistance
import kotlinx.coroutines.launch

internal class SettingsRoute12(private val model: SettingsViewModel) : Function1<AudioCuesDistance, Unit> {
    override fun invoke(p0: AudioCuesDistance) {
        AnalyticsProvider.current.logEvent("TrackerAndroid_Settings_SetCuesDistance", mapOf("cues" to p0.name))
        model.viewModelScope.launch {
            saveAudioCuesDistance(model, p0)
        }
    }

}
