/*
 * Logs the KML import event, then starts importing the picked URI through
 * HistoryViewModel.startImport with isGpx set to false.
 */
package com.quanoria.android.apps.history

import analytics.Analytics
import android.net.Uri

class HistoryRouteImportKml(
    private val viewModel: HistoryViewModel
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        Analytics.logEvent("TrackerAndroid_History_ImportKml")
        HistoryViewModel.startImport(viewModel, uri, isGpx = false)
    }
}
