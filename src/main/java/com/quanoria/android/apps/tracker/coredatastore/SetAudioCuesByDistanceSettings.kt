/*
 * Saves the audio cue distance by its ordinal into rebuilt settings, so the order of the
 * AudioCuesDistance constants must stay fixed.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.UserSettings
import com.quanoria.android.apps.tracker.coremodel.AudioCuesDistance

internal suspend fun setAudioCuesByDistanceSettings(
    distance: AudioCuesDistance,
    settings: UserSettings,
): UserSettings = settings.toBuilder().setAudioCuesByDistance(distance.ordinal).build()
