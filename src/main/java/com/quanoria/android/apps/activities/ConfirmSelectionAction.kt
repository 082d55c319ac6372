/*
 * Runs the action on the selected item, if there is one, then clears the selection even when
 * nothing was selected.
 */
package com.quanoria.android.apps.activities

import androidx.compose.runtime.MutableState
import app.activitylist.model.ActivityListUI

internal class ConfirmSelectionAction(
    private val state: MutableState<ActivityListUI?>,
    private val action: (ActivityListUI) -> Unit,
) : () -> Unit {
    override fun invoke() {
        state.value?.let(action)
        state.value = null
    }
}
