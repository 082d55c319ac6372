/*
 * Maps the latest import status to a localized message and stores it in the shared message state.
 */
package com.quanoria.android.apps.history

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.quanoria.android.apps.skipal.R
import importstatus.ImportFailed
import importstatus.ImportStatus as ImportResult
import importstatus.ImportSucceeded as ImportSuccess
import importstatus.NoTripsImported as NoTripsToImport

suspend fun HistoryRouteImportResult(
    importResult: State<ImportResult?>,
    context: Context,
    message: MutableState<String?>
) {
    // A null status returns early and leaves the previous message untouched.
    val result = importResult.value ?: return
    // With no else branch, this when expression must cover every ImportStatus case. For example,
    // ImportFailed yields the could_not_read_file string and NoTripsImported yields
    // no_trips_to_import.
    val text = when (result) {
        ImportSuccess -> context.getString(R.string.successfully_imported_trips)
        NoTripsToImport -> context.getString(R.string.no_trips_to_import)
        ImportFailed -> context.getString(R.string.could_not_read_file)
    }
    message.value = text
}
