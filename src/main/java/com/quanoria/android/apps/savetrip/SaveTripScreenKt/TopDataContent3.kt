/*
 * Restart callback for TopDataContent that keeps the permissions handler, the UI state, the
 * screenshot callback, the modifier and the flag values from one call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.savetrip

import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.location.PermissionsHandler
import app.trips.save.SaveTripUi

// Calls TopDataContent again with the saved arguments when its scope recomposes.
internal class TopDataContent3(
    private val tripState: PermissionsHandler,
    private val uiState: SaveTripUi,
    private val onScreenshot: (Bitmap) -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultBits: Int,
) : (Composer?, Int) -> Unit {
    /**
     * flags is ignored. changed gets its lowest bit set and passes through updateChangedFlags,
     * with composer placed before it.
     */
    override fun invoke(composer: Composer?, flags: Int) {
        TopDataContent(tripState, uiState, onScreenshot, modifier, composer, updateChangedFlags(changed or 1), defaultBits)
    }
}
