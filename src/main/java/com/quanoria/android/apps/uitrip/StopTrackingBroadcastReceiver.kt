/*
 * Ends the current trip when the broadcast arrives. If ending it gives a prediction, the
 * prediction is saved to the repository, named from the intent's remote input results when a name
 * was given. The work runs on a background coroutine, and goAsync keeps the broadcast pending
 * until finish is called.
 */
package com.quanoria.android.apps.uitrip

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.RemoteInput
import app.trip.ui.HiltBroadcastReceiver
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject
import kotlinx.coroutines.launch
import triprepository.TripsRepository
import kotlin.coroutines.EmptyCoroutineContext

@AndroidEntryPoint(BroadcastReceiver::class)
class StopTrackingBroadcastReceiver : HiltBroadcastReceiver() {
    @Inject
    lateinit var tripHandler: TripHandler
    @Inject
    lateinit var tripsRepository: TripsRepository

    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)

        // goAsync lets the coroutine keep running after onReceive returns, and the result it
        // returns has to be finished.
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.Default).launch(EmptyCoroutineContext) {
            try {
                val prediction = tripHandler.endTrip()
                // When endTrip returns null, nothing is named or saved.
                if (prediction != null) {
                    // Optional trip name entered through the notification's remote input
                    val name = intent?.let { RemoteInput.getResultsFromIntent(it) }
                        ?.getCharSequence(KEY_STOP_TRACKING)?.toString()
                    // Missing or empty input keeps the trip's current name.
                    if (!name.isNullOrEmpty()) {
                        prediction.trip.name = name
                    }
                    tripsRepository.addTrip(prediction, false)
                }
            } finally {
                // Runs even if ending or saving throws, so the broadcast is always released.
                pendingResult.finish()
            }
        }
    }

    companion object {
        const val KEY_STOP_TRACKING = "key_stop_tracking"
    }
}
