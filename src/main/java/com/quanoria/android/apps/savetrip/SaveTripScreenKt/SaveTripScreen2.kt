/*
 * Restart callback for SaveTripScreen. It keeps the permissions handler, the two upload flags, the
 * UI state, the five callbacks, the modifier and the flag values from one call, in the order
 * SaveTripScreen takes them.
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

// Calls SaveTripScreen again with the saved arguments when its scope recomposes.
internal class SaveTripScreen2(
    private val tripState: PermissionsHandler,
    private val isUploaded: Boolean,
    private val isUploading: Boolean,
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
     * The incoming flags are not used. changed has bit 0 set and goes through updateChangedFlags,
     * and defaultBits passes through unchanged.
     */
    override fun invoke(composer: Composer?, flags: Int) {
        SaveTripScreen(tripState, isUploaded, isUploading, uiState, onSetName, onSetActivityType, onScreenshot, onSave, onDelete, modifier, composer, updateChangedFlags(changed or 1), defaultBits)
    }
}
