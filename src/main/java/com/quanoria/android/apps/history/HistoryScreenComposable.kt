/*
 * Bundles the user, the detail, import, edit, delete, premium and dismiss callbacks and a
 * modifier, then calls HistoryScreen with them when invoked in composition.
 */
package com.quanoria.android.apps.history

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.user.data.User

private class HistoryScreenComposable(
    private val historyList: User,
    private val onOpenDetails: (String) -> Unit,
    private val onImport: () -> Unit,
    private val onEdit: (String) -> Unit,
    private val onDelete: (String) -> Unit,
    private val onShowPremium: () -> Unit,
    private val onDismiss: () -> Unit,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        // Names differ here: onShowPremium is passed as onGoToPremium and onDismiss as onClose.
        HistoryScreen(
            historyList = historyList,
            onOpenDetails = onOpenDetails,
            onImport = onImport,
            onEdit = onEdit,
            onDelete = onDelete,
            onGoToPremium = onShowPremium,
            onClose = onDismiss,
            modifier = modifier
        )
    }
}
