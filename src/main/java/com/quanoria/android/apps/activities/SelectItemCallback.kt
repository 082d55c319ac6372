/*
 * Stores the given item as the current selection, replacing any previous one.
 */
package com.quanoria.android.apps.activities

import androidx.compose.runtime.MutableState
import app.activitylist.model.ActivityListUI

internal class SelectItemCallback(
    private val state: MutableState<ActivityListUI?>,
) : (ActivityListUI) -> Unit {
    override fun invoke(it: ActivityListUI) {
        state.value = it
    }
}
