/*
 * Wraps the activities screen composable as a stored value. The UI state, the filters, the
 * Display2 value and the callbacks captured at construction are forwarded by name to
 * ActivitiesScreen on each invocation.
 */
package com.quanoria.android.apps.activities

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.activitylist.model.ActivityListUI
import app.activitylist.model.FiltersUI
import app.datamapping.UiState
import units.format.Display2

/**
 * The constructor order differs from ActivitiesContentComposable, with onExport placed before
 * onItemLongClick, so positional callers must follow this order; inside invoke every argument is
 * passed by name.
 */
internal class ActivitiesScreenComposable(
    private val uiState: UiState,
    private val filters: FiltersUI,
    private val display: Display2,
    private val onItemClick: (String) -> Unit,
    private val onExport: (ExportType, ActivityListUI) -> Unit,
    private val onItemLongClick: (ActivityListUI) -> Unit,
    private val onFiltersChange: (FiltersUI) -> Unit,
    private val onBack: () -> Unit,
    private val onRefresh: () -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ActivitiesScreen(
            uiState = uiState,
            filters = filters,
            display = display,
            onItemClick = onItemClick,
            onExport = onExport,
            onItemLongClick = onItemLongClick,
            onFiltersChange = onFiltersChange,
            onBack = onBack,
            onRefresh = onRefresh,
            modifier = modifier,
        )
    }
}
