/*
 * Adapts the view model's delete call into a plain callback that takes the list item to remove.
 */
package com.quanoria.android.apps.activities

import app.activitylist.model.ActivityListUI

internal class ActivitiesRouteDelete(
    private val model: ActivitiesViewModel,
) : (ActivityListUI) -> Unit {
    override fun invoke(item: ActivityListUI) {
        model.delete(item)
    }
}
