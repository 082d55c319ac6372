/*
 * Captures a pair of ActivityData, a modifier and two flag ints, and repeats the GridDoubleView
 * call with them when invoked with a Composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.sytavia

import items.ActivityData
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.Pair

internal class GridDoubleViewContent(
    private val valuePair: Pair<ActivityData, ActivityData>,
    private val modifier: Modifier,
    private val `$changed`: Int,
    private val `$default`: Int
) : Function2<Composer, Int, Unit> {

    public override operator fun invoke(composer: Composer, changed: Int) {
        // The incoming changed is ignored; $changed gets bit 0 set and then goes through
        // updateChangedFlags.
        GridDoubleView(valuePair, modifier, composer, updateChangedFlags(`$changed` or 0b0001), `$default`)
    }
}
