/*
 * Adapts the view model's export method to an (ExportType) -> Unit callback and forwards each type
 * unchanged.
 */
package com.quanoria.android.apps.activitydetails

internal class ActivityDetailsRoute1(
    val model: ActivityDetailsViewModel,
) : (ExportType) -> Unit {
    override fun invoke(type: ExportType) = model.export(type)
}
