/*
 * Sets the shared selection state to null, so no activity stays selected.
 */
package com.quanoria.android.apps.activities

import androidx.compose.runtime.MutableState
import app.activitylist.model.ActivityListUI

internal class ResetSelection(
    private val state: MutableState<ActivityListUI?>,
) : () -> Unit {
    override fun invoke() {
        state.value = null
    }
}
