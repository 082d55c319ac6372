/*
 * Captures one ActivityData, its GridItemSize, a nullable modifier and two flag ints, and repeats
 * the GridSingleView call when invoked with a Composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.sytavia

import items.ActivityData
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.sytavia.model.GridItemSize

internal class GridSingleViewContent(
    private val item: ActivityData,
    private val size: GridItemSize,
    private val modifier: Modifier?,
    private val `$changed`: Int,
    private val `$default`: Int
) : Function2<Composer, Int, Unit> {

    public override operator fun invoke(composer: Composer, changed: Int) {
        // The modifier may be null and is passed on unchecked; changed is ignored in favour of
        // $changed with bit 0 set.
        GridSingleView(item, size, modifier, composer, updateChangedFlags(`$changed` or 0b0001), `$default`)
    }
}
