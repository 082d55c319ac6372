/*
 * Calls DisplayPickerDialog again with the captured onSelect, onDismiss and modifier. It ignores
 * the changed argument it receives and passes l_2.M(this.changed or 1) instead, so a stored 6
 * becomes 7 before l_2.M.
 */
package com.quanoria.android.apps.settings

import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType
import g9.l_2
import p2.m_2

class DisplayPickerDialogLambda(
    private val onSelect: (TripUIDisplayType) -> Unit,
    private val onDismiss: () -> Unit,
    private val modifier: m_2,
    private val changed: Int,
    private val changedMask: Int
) : (e2.g_2, Int) -> Unit {
    override fun invoke(composer: e2.g_2, changed: Int) {
        DisplayPickerDialog(
            onSelect,
            onDismiss,
            modifier,
            composer,
            l_2.M(this.changed or 1),
            changedMask
        )
    }
}
