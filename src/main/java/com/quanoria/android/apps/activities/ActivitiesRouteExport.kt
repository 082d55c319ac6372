/*
 * Adapts the view model's export call into a callback that takes the export type and the item and
 * passes both on unchanged.
 */
package com.quanoria.android.apps.activities

import app.activitylist.model.ActivityListUI

internal class ActivitiesRouteExport(
    private val model: ActivitiesViewModel,
) : (ExportType, ActivityListUI) -> Unit {
    override fun invoke(type: ExportType, item: ActivityListUI) {
        model.export(type, item)
    }
}
