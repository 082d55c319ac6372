/*
 * Writes the index into the shared state first. Because of that order, onSelect receives the new
 * value read back from the state.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.runtime.MutableIntState

internal class SegmentedControlSelectAction(
    private val state: MutableIntState,
    private val index: Int,
    private val onSelect: (Int) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        state.intValue = index
        onSelect(state.value)
    }
}
