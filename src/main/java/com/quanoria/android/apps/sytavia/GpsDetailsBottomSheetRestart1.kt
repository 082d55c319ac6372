/*
 * Recomposition callback that calls GpsDetailsBottomSheet again with the captured arguments; the
 * force argument it receives is not used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.sytavia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import yn.d_2

private class GpsDetailsBottomSheetRestart1(
    private val isExpanded: Boolean,
    private val detailsState: d_2,
    private val onDismiss: () -> Unit,
    private val `$changed`: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // Bit 0 is set in the stored flags before updateChangedFlags adjusts them.
        GpsDetailsBottomSheet(isExpanded, detailsState, onDismiss, composer, updateChangedFlags(`$changed` or 1))
    }
}
