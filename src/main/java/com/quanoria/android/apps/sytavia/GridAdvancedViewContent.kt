@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.sytavia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ui.model.GridAdvancedUI

/* compiled from: SytaViaGridScreen.kt */
internal class GridAdvancedViewContent(
    private val advancedData: GridAdvancedUI,
    private val modifier: Modifier,
    private val `$changed`: Int,
    private val `$default`: Int
) : Function2<Composer, Int, Unit> {

    /**
     * This re-runs SytaViaGridAdvancedView with the captured data. The incoming changed is
     * ignored and the stored flags get bit 0 set.
     */
    public override operator fun invoke(composer: Composer, changed: Int) {
        SytaViaGridAdvancedView(advancedData, modifier, composer, updateChangedFlags(`$changed` or 0b0001), `$default`)
    }
}
