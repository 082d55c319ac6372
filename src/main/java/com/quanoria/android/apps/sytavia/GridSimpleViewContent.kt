@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.sytavia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ui.model.GridBasicUI

/* compiled from: SytaViaGridScreen.kt */
internal class GridSimpleViewContent(
    private val simpleData: GridBasicUI,
    private val modifier: Modifier,
    private val `$changed`: Int,
    private val `$default`: Int
) : Function2<Composer, Int, Unit> {

    /**
     * This re-runs SytaViaGridSimpleView with the captured data. The stored flags, with bit 0
     * set, replace the incoming changed.
     */
    public override operator fun invoke(composer: Composer, changed: Int) {
        SytaViaGridSimpleView(simpleData, modifier, composer, updateChangedFlags(`$changed` or 0b0001), `$default`)
    }
}
