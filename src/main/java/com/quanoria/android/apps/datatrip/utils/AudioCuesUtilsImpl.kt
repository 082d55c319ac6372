/*
 * Decides, for each recorded trip sample, whether a time or a distance audio cue is due, and plays
 * it. checkForCues reads the chosen intervals from Preferences. It compares the trip's elapsed
 * time and total distance with two marks kept between calls. When an interval has passed, it
 * replaces the player held in MediaUtils with a new one for the matching sound. Because the marks
 * only move forward, one instance should see the samples of a single trip in order.
 */
package com.quanoria.android.apps.datatrip.utils

import android.media.MediaPlayer
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.tracker.coremodel.AudioCuesDistance
import com.quanoria.android.apps.tracker.coremodel.AudioCuesTime
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import media.AudioCuesUtils
import media.MediaPlayerListener
import media.MediaUtils
import app.flow.Preferences2 as Preferences
import app.trip.PhotoRecord
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes

class AudioCuesUtilsImpl(private val preferences: Preferences, private val mediaUtils: MediaUtils) : AudioCuesUtils {

    /**
     * Elapsed-time mark in milliseconds. It is snapped down to a multiple of the time interval,
     * not set to the raw sample time.
     */
    private var lastTimeCue: Long = 0
    /**
     * Distance mark in meters, snapped down to a multiple of the distance interval in the same
     * way.
     */
    private var lastDistanceCue: Float = 0f

    override suspend fun checkForCues(sample: PhotoRecord) {
        // Check time condition
        val intervalMillis: Long? = when (preferences.getAudioCuesTime()) {
            AudioCuesTime.NONE -> null
            AudioCuesTime.EVERY_1_MIN -> 1.minutes.inWholeMilliseconds
            AudioCuesTime.EVERY_5_MIN -> 5.minutes.inWholeMilliseconds
            AudioCuesTime.EVERY_15_MIN -> 15.minutes.inWholeMilliseconds
            AudioCuesTime.EVERY_30_MIN -> 30.minutes.inWholeMilliseconds
            AudioCuesTime.EVERY_HOUR -> 1.hours.inWholeMilliseconds
        }
        // NONE yields null, which skips the time check entirely.
        if (intervalMillis != null) {
            val timeNow = sample.trip.timeElapsed
            if (timeNow - lastTimeCue >= intervalMillis) {
                // Example: with a 5-minute interval (300000 ms), a mark of 0 and timeNow 640000,
                // the mark becomes 600000. The next cue then fires at 900000, so cues stay on
                // interval boundaries instead of drifting with sample timing.
                lastTimeCue = timeNow - (timeNow % intervalMillis)
                // Play audio cue for time
                try {
                    // Any exception while stopping, releasing or creating the player is swallowed.
                    // The mark has already moved, so a failed cue is not retried.
                    mediaUtils.mediaPlayer?.apply {
                        stop()
                        release()
                    }
                    mediaUtils.mediaPlayer = MediaPlayer.create(mediaUtils.context, R.raw.audio_cue_time)
                    mediaUtils.mediaPlayer?.setOnPreparedListener(MediaPlayerListener(mediaUtils, 3))
                } catch (_: Exception) {
                }
            }
        }

        // Check distance condition
        val distanceSetting = preferences.getAudioCuesDistance()
        // Both unit branches produce meters, which are compared against totalDistance.
        val intervalMetersOrYards: Float? = when (preferences.distanceUnit()) {
            Unit.METRIC -> {
                when (distanceSetting) {
                    AudioCuesDistance.NONE -> null
                    AudioCuesDistance.EVERY_100_M -> 100f
                    AudioCuesDistance.EVERY_200_M -> 200f
                    AudioCuesDistance.EVERY_500_M -> 500f
                    AudioCuesDistance.EVERY_1_KM -> 1000f
                    AudioCuesDistance.EVERY_2_KM -> 2000f
                    AudioCuesDistance.EVERY_5_KM -> 5000f
                    AudioCuesDistance.EVERY_10_KM -> 10000f
                }
            }
            Unit.IMPERIAL -> {
                // Imperial intervals are given in feet and converted to meters
                val feetToMeters: Float = 0.3048f
                when (distanceSetting) {
                    AudioCuesDistance.NONE -> null
                    AudioCuesDistance.EVERY_100_M -> 300f * feetToMeters
                    AudioCuesDistance.EVERY_200_M -> 600f * feetToMeters
                    AudioCuesDistance.EVERY_500_M -> 1500f * feetToMeters
                    AudioCuesDistance.EVERY_1_KM -> 3000f * feetToMeters
                    AudioCuesDistance.EVERY_2_KM -> 5280f * feetToMeters
                    AudioCuesDistance.EVERY_5_KM -> 10560f * feetToMeters
                    AudioCuesDistance.EVERY_10_KM -> 26400f * feetToMeters
                }
            }
        }
        if (intervalMetersOrYards != null) {
            val distanceNow = sample.trip.totalDistance
            if (distanceNow - lastDistanceCue >= intervalMetersOrYards) {
                // Example: with 500 m intervals, a mark of 0 and distanceNow 1230, the mark
                // becomes 1000 and the next cue fires at 1500.
                lastDistanceCue = distanceNow - (distanceNow % intervalMetersOrYards)
                // Play audio cue for distance
                try {
                    // If both cues are due in the same call, this stops and releases the time-cue
                    // player that was just created.
                    mediaUtils.mediaPlayer?.apply {
                        stop()
                        release()
                    }
                    mediaUtils.mediaPlayer = MediaPlayer.create(mediaUtils.context, R.raw.audio_cue_distance)
                    mediaUtils.mediaPlayer?.setOnPreparedListener(MediaPlayerListener(mediaUtils, 1))
                } catch (_: Exception) {
                }
            }
        }
    }
}
