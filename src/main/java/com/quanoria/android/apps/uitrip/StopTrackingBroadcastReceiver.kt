package com.quanoria.android.apps.uitrip

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.RemoteInput
import coroutines.CoroutineScopeFactory
import dagger.hilt.android.AndroidEntryPoint
import dispatchers.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import triprepository.TripsRepository
import kotlin.coroutines.EmptyCoroutineContext

@AndroidEntryPoint(BroadcastReceiver::class)
class StopTrackingBroadcastReceiver : Hilt_StopTrackingBroadcastReceiver() {
    @Inject
    lateinit var tripHandler: TripHandler
    @Inject
    lateinit var tripsRepository: TripsRepository

    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)

        // goAsync keeps the broadcast alive after onReceive returns, so the coroutine can finish
        // its work.
        val pendingResult = goAsync()
        CoroutineScopeFactory.create(DispatcherProvider.default()).launch(EmptyCoroutineContext) {
            try {
                val prediction = tripHandler.endTrip()
                // When endTrip returns null, nothing is saved.
                if (prediction != null) {
                    // Optional trip name entered through the notification's remote input
                    val name = intent?.let { RemoteInput.getResultsFromIntent(it) }
                        ?.getCharSequence(KEY_STOP_TRACKING)?.toString()
                    // A missing or empty reply keeps the trip's existing name.
                    if (!name.isNullOrEmpty()) {
                        prediction.trip.name = name
                    }
                    tripsRepository.addTrip(prediction, false)
                }
            } finally {
                // This runs even if endTrip or addTrip throws; otherwise the pending broadcast
                // would never be finished.
                pendingResult.finish()
            }
        }
    }

    companion object {
        const val KEY_STOP_TRACKING = "key_stop_tracking"
    }
}
