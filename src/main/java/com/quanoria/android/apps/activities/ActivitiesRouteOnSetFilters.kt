/*
 * Adapts the view model's filter setter into a callback that passes the chosen filters through
 * unchanged.
 */
package com.quanoria.android.apps.activities

import app.activitylist.model.FiltersUI

internal class ActivitiesRouteOnSetFilters(
    private val model: ActivitiesViewModel,
) : (FiltersUI) -> Unit {
    override fun invoke(filters: FiltersUI) {
        model.onSetFilters(filters)
    }
}
