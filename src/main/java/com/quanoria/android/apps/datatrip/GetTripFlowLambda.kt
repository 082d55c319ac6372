/*
 * Handles each trip record emitted to it. Null records and trips whose status is not ACTIVE are
 * ignored, and an active trip is handed to the audio cue utility for checking.
 */
package com.quanoria.android.apps.datatrip

import app.trip.PhotoRecord
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import com.quanoria.android.apps.datatrip.utils.AudioCuesUtilsImpl

private class GetTripFlowLambda(private val owner: TripFlowRepositoryImpl) {
    suspend operator fun invoke(recordRaw: PhotoRecord?) {
        // Audio cues
        if (recordRaw != null) {
            if (recordRaw.trip.status === TripState.ACTIVE) {
                (owner.audioCuesUtils as AudioCuesUtilsImpl).checkForCues(recordRaw)
            }
        }
    } // END audio cues
}
