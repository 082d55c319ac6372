/*
 * Logs the GPX import event, then starts importing the picked URI through
 * HistoryViewModel.startImport with isGpx set to true.
 */
package com.quanoria.android.apps.history

import analytics.Analytics
import android.net.Uri

class HistoryRouteImportGpx(
    private val viewModel: HistoryViewModel
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        Analytics.logEvent("TrackerAndroid_History_ImportGpx")
        HistoryViewModel.startImport(viewModel, uri, isGpx = true)
    }
}
