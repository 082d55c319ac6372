/*
 * Passes each export type straight to onExport.
 */
package com.quanoria.android.apps.activitydetails

internal class ActivityDetailsScreen3Export(
    val onExport: (ExportType) -> Unit,
) : (ExportType) -> Unit {
    override fun invoke(type: ExportType) = onExport.invoke(type)
}
