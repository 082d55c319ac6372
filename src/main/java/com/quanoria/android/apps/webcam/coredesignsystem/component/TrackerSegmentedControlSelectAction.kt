/*
 * Ties a fixed item index to onSelect and calls it with that index, without writing any state.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

internal class TrackerSegmentedControlSelectAction(
    private val index: Int,
    private val onSelect: (Int) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onSelect(index)
    }
}
