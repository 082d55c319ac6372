@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.sytavia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import ui.model.BoatUI

internal class SytaViaBoatScreenContent(
    private val tripState: TripState,
    private val tripData: BoatUI?,
    private val onStartTrip: () -> Unit,
    private val onPauseTrip: () -> Unit,
    private val onResumeTrip: () -> Unit,
    private val onEndTrip: () -> Unit,
    private val onShare: () -> Unit,
    private val onUnitSelected: (SpeedUnit) -> Unit,
    private val modifier: Modifier,
    private val `$changed`: Int,
    private val `$default`: Int
) : Function2<Composer, Int, Unit> {

    /**
     * This calls SytaViaBoatScreen again with the captured arguments. The incoming changed
     * value is ignored. The stored $changed gets its lowest bit set and goes through
     * updateChangedFlags, and $default is passed on as captured.
     */
    public override operator fun invoke(composer: Composer, changed: Int) {
        SytaViaBoatScreen(
            tripState, tripData, onStartTrip, onPauseTrip, onResumeTrip, onEndTrip, onShare,
            onUnitSelected, modifier, composer, updateChangedFlags(this.`$changed` or 0b0001), `$default`
        )
    }
}
