/*
 * Captures a BoatUI value and a modifier for one WindStrip call, and replays that call with the
 * stored flag ints when invoked with a Composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.sytavia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ui.model.BoatUI

/* compiled from: SytaViaBoatScreen.kt */
internal class WindStripContent(
    private val windData: BoatUI,
    private val modifier: Modifier,
    private val `$changed`: Int,
    private val `$default`: Int
) : Function2<Composer, Int, Unit> {

    public override operator fun invoke(composer: Composer, changed: Int) {
        // Only $changed is altered, by setting bit 0; $default passes on as captured.
        WindStrip(windData, modifier, composer, updateChangedFlags(`$changed` or 0b0001), `$default`)
    }
}
