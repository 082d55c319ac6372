/*
 * Maps an index to a SpeedUnit and passes it to onUnitSelected.
 */
package com.quanoria.android.apps.sytavia

import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit

internal class SytaViaBoatScreenOnUnitSelected(
    private val onUnitSelected: (SpeedUnit) -> Unit
) : Function1<Int, Unit> {

    override fun invoke(index: Int) {
        // Index 0 is the first declared unit; an out-of-range index throws.
        val unit = SpeedUnit.values()[index]
        onUnitSelected(unit)
    }
}
