/*
 * Restart callback for SaveTripContent that stores the permissions handler, the UI state, all five
 * callbacks, the modifier and the flag values from one call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.savetrip

import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import app.location.PermissionsHandler
import app.trips.save.SaveTripUi

// Calls SaveTripContent again with the saved arguments when its scope recomposes.
internal class SaveTripContent3(
    private val tripState: PermissionsHandler,
    private val uiState: SaveTripUi,
    private val onSetName: (String) -> Unit,
    private val onSetActivityType: (ActivityType) -> Unit,
    private val onScreenshot: (Bitmap) -> Unit,
    private val onSave: () -> Unit,
    private val onDelete: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultBits: Int,
) : (Composer?, Int) -> Unit {
    /**
     * The flags argument is not read. changed gets its lowest bit set before updateChangedFlags,
     * and the arguments are passed back in the order they were stored, with composer placed before
     * the flags.
     */
    override fun invoke(composer: Composer?, flags: Int) {
        SaveTripContent(tripState, uiState, onSetName, onSetActivityType, onScreenshot, onSave, onDelete, modifier, composer, updateChangedFlags(changed or 1), defaultBits)
    }
}
