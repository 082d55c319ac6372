/*
 * Clears the shared selection by setting it to null, which leaves no activity selected.
 */
package com.quanoria.android.apps.activities

import androidx.compose.runtime.MutableState
import app.activitylist.model.ActivityListUI

internal class ClearSelectionCallback(
    private val selected: MutableState<ActivityListUI?>,
) : () -> Unit {
    override fun invoke() {
        selected.value = null
    }
}
