/*
 * Composes one row of the activity list. It looks up the item by index and builds its preview with
 * a click handler, a selection callback routed through the ad viewer, and the shared export and
 * delete actions.
 */
package com.quanoria.android.apps.activities

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.activitylist.model.ActivityListUI

internal class ActivityListItemContent(
    private val items: List<ActivityListUI>,
    private val onPreview: () -> Unit,
    private val onDelete: () -> Unit,
    private val onClick: (String) -> Unit,
    private val selected: MutableState<ActivityListUI?>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // This throws if index is out of range; ActivityListScope sets the count to the list size,
        // which keeps indexes in range.
        val item = items.get(index)
        ActivityPreview(
            item = item,
            onClick = ActivityItemClick(item, onClick),
            onShowPreview = remember { ShowInterstitialSelectCallback(selected) },
            onExportAction = onPreview,
            onDeleteAction = onDelete,
        )
    }
}
