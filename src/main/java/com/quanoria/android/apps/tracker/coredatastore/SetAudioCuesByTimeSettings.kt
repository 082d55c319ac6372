/*
 * Stores the audio cue interval as its AudioCuesTime ordinal in rebuilt settings, so the first
 * constant is saved as 0.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.UserSettings
import com.quanoria.android.apps.tracker.coremodel.AudioCuesTime

internal suspend fun setAudioCuesByTimeSettings(
    time: AudioCuesTime,
    settings: UserSettings,
): UserSettings = settings.toBuilder().setAudioCuesByTime(time.ordinal).build()
