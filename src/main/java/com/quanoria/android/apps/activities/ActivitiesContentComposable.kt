/*
 * Wraps the activity list content composable as an object so it can be passed around as a value.
 * Every argument is captured at construction and forwarded unchanged, by name, to
 * ActivitiesContent when invoked.
 */
package com.quanoria.android.apps.activities

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.activitylist.model.ActivityListUI
import app.activitylist.model.FiltersUI
import units.format.Display2

/**
 * The fields are fixed once the object is built, so a changed list, filter set or callback needs a
 * new instance before the content can see it.
 */
internal class ActivitiesContentComposable(
    private val list: List<ActivityListUI>,
    private val filters: FiltersUI,
    private val display: Display2,
    private val onItemClick: (String) -> Unit,
    private val onItemLongClick: (ActivityListUI) -> Unit,
    private val onExport: (ExportType, ActivityListUI) -> Unit,
    private val onFiltersChange: (FiltersUI) -> Unit,
    private val onBack: () -> Unit,
    private val onRefresh: () -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ActivitiesContent(
            list = list,
            filters = filters,
            display = display,
            onItemClick = onItemClick,
            onItemLongClick = onItemLongClick,
            onExport = onExport,
            onFiltersChange = onFiltersChange,
            onBack = onBack,
            onRefresh = onRefresh,
            modifier = modifier,
        )
    }
}
