/*
 * Selects the item captured at construction, whatever the current value is; the same item is
 * selected again on each call.
 */
package com.quanoria.android.apps.activities

import androidx.compose.runtime.MutableState
import app.activitylist.model.ActivityListUI

internal class SetSelectedCallback(
    private val selected: MutableState<ActivityListUI?>,
    private val item: ActivityListUI,
) : () -> Unit {
    override fun invoke() {
        selected.value = item
    }
}
