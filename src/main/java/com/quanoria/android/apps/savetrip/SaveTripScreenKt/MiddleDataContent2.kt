/*
 * Restart callback for MiddleDataContent that keeps the UI state, both callbacks, the modifier and
 * the flag values from one call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.savetrip

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.trips.save.SaveTripUi

// Calls MiddleDataContent again with the saved arguments when its scope recomposes.
internal class MiddleDataContent2(
    private val uiState: SaveTripUi,
    private val onTextChange: (String) -> Unit,
    private val onActivityTypeClick: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultBits: Int,
) : (Composer?, Int) -> Unit {
    /**
     * Ignores flags. Forwards changed with its lowest bit set through updateChangedFlags, and
     * forwards defaultBits as stored.
     */
    override fun invoke(composer: Composer?, flags: Int) {
        MiddleDataContent(uiState, onTextChange, onActivityTypeClick, modifier, composer, updateChangedFlags(changed or 1), defaultBits)
    }
}
