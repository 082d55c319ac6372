/*
 * Starts trip handling on the ON_CREATE event: it checks for trips in progress when none is
 * active, then starts collecting in the given scope; all other events are ignored.
 */
package com.quanoria.android.apps.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

class TripLifecycleObserver(
    private val viewModel: MainViewModel,
    private val coroutineScope: CoroutineScope,
) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(
        owner: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                with(viewModel) {
                    // The in-progress check is skipped when a trip is already active.
                    if (tripFlowRepository.activeTrip == null) {
                        checkTripsInProgress()
                    }
                    // Collection starts on every ON_CREATE, even when a trip is already active.
                    collect(coroutineScope)
                }
            }

            else -> {}
        }
    }
}
