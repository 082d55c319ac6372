/*
 * Captures the BoatUI data, modifier and compact flag of one TimeDistanceStrip call, with two flag
 * ints, and repeats that call when invoked with a Composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.sytavia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ui.model.BoatUI

/* compiled from: SytaViaBoatScreen.kt */
internal class TimeDistanceStripContent(
    private val tripData: BoatUI,
    private val modifier: Modifier,
    private val compact: Boolean,
    private val `$changed`: Int,
    private val `$default`: Int
) : Function2<Composer, Int, Unit> {

    public override operator fun invoke(composer: Composer, changed: Int) {
        // The incoming changed is ignored, and compact is passed on unchanged.
        TimeDistanceStrip(tripData, modifier, compact, composer, updateChangedFlags(`$changed` or 0b0001), `$default`)
    }
}
