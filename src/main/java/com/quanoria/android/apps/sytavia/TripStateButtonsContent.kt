/*
 * Passes tripState, four callbacks and modifier to TripStateButtons on composition, in constructor
 * order; the callbacks share one type, so a swap still compiles.
 */
package com.quanoria.android.apps.sytavia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.tracker.coremodel.trip.TripState

internal class TripStateButtonsContent(
    private val tripState: TripState,
    private val onStart: () -> Unit,
    private val onCancel: () -> Unit,
    private val onComplete: () -> Unit,
    private val onAction: () -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TripStateButtons(tripState, onStart, onCancel, onComplete, onAction, modifier)
    }
}
