/*
 * Captures everything HistoryRoute needs: the detail, premium, account and file-pick callbacks,
 * the modifier and the view model. When invoked during composition it passes them through by name.
 * The route can then be stored and called as a plain object.
 */
package com.quanoria.android.apps.history

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class HistoryRouteComposable(
    private val onOpenDetails: (String) -> Unit,
    private val onGoToPremium: () -> Unit,
    private val onShowUser: () -> Unit,
    private val onPickFile: () -> Unit,
    private val modifier: Modifier,
    private val viewModel: HistoryViewModel
) {
    @Composable
    operator fun invoke() {
        HistoryRoute(
            onOpenDetails = onOpenDetails,
            onGoToPremium = onGoToPremium,
            onShowUser = onShowUser,
            onPickFile = onPickFile,
            modifier = modifier,
            viewModel = viewModel
        )
    }
}
