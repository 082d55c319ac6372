/*
 * Restart callback for SaveTripRoute that stores the permissions handler, the back callback, the
 * modifier, the view model and the flag values from one call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.savetrip

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.location.PermissionsHandler

// Calls SaveTripRoute again with the saved arguments when its scope recomposes.
internal class SaveTripRoute9(
    private val tripState: PermissionsHandler,
    private val onBack: () -> Unit,
    private val modifier: Modifier,
    private val model: SaveTripViewModel,
    private val changed: Int,
    private val defaultBits: Int,
) : (Composer?, Int) -> Unit {
    /**
     * flags is unused. changed is ORed with 1 and normalised by updateChangedFlags before the
     * stored arguments are passed back.
     */
    override fun invoke(composer: Composer?, flags: Int) {
        SaveTripRoute(tripState, onBack, modifier, model, composer, updateChangedFlags(changed or 1), defaultBits)
    }
}
