/*
 * Restart callback for TripData that keeps the trip list, the modifier and the flag values from
 * one call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.savetrip

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import items.ActivityData

// Calls TripData again with the saved arguments when its scope recomposes.
internal class TripData2(
    private val trips: List<ActivityData>,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultBits: Int,
) : (Composer?, Int) -> Unit {
    /**
     * The flags argument goes unused; changed is ORed with 1 and normalised before the call.
     */
    override fun invoke(composer: Composer?, flags: Int) {
        TripData(trips, modifier, composer, updateChangedFlags(changed or 1), defaultBits)
    }
}
