/*
 * Runs the given action on the currently selected activity when invoked, and does nothing while no
 * item is selected.
 */
package com.quanoria.android.apps.activities

import androidx.compose.runtime.MutableState
import app.activitylist.model.ActivityListUI

internal class ActionIfSelectedCallback(
    private val selected: MutableState<ActivityListUI?>,
    private val action: (ActivityListUI) -> Unit,
) : () -> Unit {
    override fun invoke() {
        selected.value?.let(action)
    }
}
