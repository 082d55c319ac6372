/*
 * Recomposition callback that re-enters GpsDetailsContent with the captured details, modifier and
 * flags; the force argument it receives is not used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.sytavia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ui.model.GpsDetailsUI

private class GpsDetailsContentRestart(
    private val detailItems: GpsDetailsUI,
    private val modifier: Modifier?,
    private val `$changed`: Int,
    private val `$default`: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // Only $changed gets bit 0 set and passes through updateChangedFlags; $default goes on
        // unchanged.
        GpsDetailsContent(detailItems, modifier, composer, updateChangedFlags(`$changed` or 1), `$default`)
    }
}
