/*
 * Captures every argument of one SytaViaGridScreen call, including the nullable advanced and
 * simple models, so invoking the object with a Composer makes that call again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.sytavia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import ui.model.GridAdvancedUI
import ui.model.GridBasicUI

/**
 * Unlike the other captures in this package, its two flag ints are named changed and changed1, and
 * it makes no null check on advancedData or simpleData.
 */
internal class SytaViaGridScreenWrapper(
    private val tripState: TripState,
    private val displayType: TripUIDisplayType,
    private val advancedData: GridAdvancedUI?,
    private val simpleData: GridBasicUI?,
    private val onStartTrip: () -> Unit,
    private val onPauseTrip: () -> Unit,
    private val onResumeTrip: () -> Unit,
    private val onEndTrip: () -> Unit,
    private val onShare: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val changed1: Int
) : Function2<Composer, Int, Unit> {

    /**
     * composerChanged is ignored. changed gets bit 0 set and goes through updateChangedFlags,
     * while changed1 is passed as is. The fields map by position onto SytaViaGridScreen's
     * parameters, so their order must match.
     */
    override fun invoke(composer: Composer, composerChanged: Int) {
        // The Composer is the only argument that is not captured; it comes from the caller and
        // goes in the slot right after modifier.
        SytaViaGridScreen(
            tripState,
            displayType,
            advancedData,
            simpleData,
            onStartTrip,
            onPauseTrip,
            onResumeTrip,
            onEndTrip,
            onShare,
            modifier,
            composer,
            updateChangedFlags(changed or 0b0001),
            changed1
        )
    }
}
