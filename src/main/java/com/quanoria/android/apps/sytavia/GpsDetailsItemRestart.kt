/*
 * Recomposition callback that calls GpsDetailsItem again with the captured title, subtitle and
 * modifier, ignoring its own force argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.sytavia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

private class GpsDetailsItemRestart(
    private val `$changed`: Int,
    private val `$default`: Int,
    private val modifier: Modifier?,
    private val title: String,
    private val subtitle: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // The fields are passed in a different order from the constructor's; $changed gains bit 0
        // via or 1, while $default is unchanged.
        GpsDetailsItem(title, subtitle, modifier, composer, updateChangedFlags(`$changed` or 1), `$default`)
    }
}
