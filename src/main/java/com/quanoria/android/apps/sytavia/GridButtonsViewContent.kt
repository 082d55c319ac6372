/*
 * Holds the trip state, the five trip callbacks, the modifier and two flag ints from one
 * SytaViaGridButtonsView call, so invoking the object with a Composer repeats that call with the
 * same values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.sytavia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.tracker.coremodel.trip.TripState

/**
 * The callbacks are stored as given and only handed on; none of them runs inside this class.
 */
internal class GridButtonsViewContent(
    private val tripState: TripState,
    private val onStartTrip: () -> Unit,
    private val onPauseTrip: () -> Unit,
    private val onResumeTrip: () -> Unit,
    private val onEndTrip: () -> Unit,
    private val onShare: () -> Unit,
    private val modifier: Modifier,
    private val `$changed`: Int,
    private val `$default`: Int
) : Function2<Composer, Int, Unit> {

    /**
     * This re-runs SytaViaGridButtonsView with every captured callback. The incoming changed
     * is ignored and the stored $changed gets bit 0 set.
     */
    public override operator fun invoke(composer: Composer, changed: Int) {
        SytaViaGridButtonsView(
            tripState, onStartTrip, onPauseTrip, onResumeTrip, onEndTrip, onShare, modifier,
            composer, updateChangedFlags(`$changed` or 0b0001), `$default`
        )
    }
}
