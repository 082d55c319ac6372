/*
 * Registers one lazy list entry per activity, each rendered by ActivityListItemContent with the
 * shared selection state and callbacks.
 */
package com.quanoria.android.apps.activities

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.activitylist.model.ActivityListUI

internal class ActivityListScope(
    private val list: List<ActivityListUI>,
    private val onPreview: () -> Unit,
    private val onDelete: () -> Unit,
    private val onClick: (String) -> Unit,
    private val selected: MutableState<ActivityListUI?>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // With the key set to null, items are identified by their position, and NullItemKey makes
        // every content type null.
        scope.items(
            count = list.size,
            key = null,
            contentType = IndexedItemLookup(list, NullItemKey),
            itemContent = ActivityListItemContent(list, onPreview, onDelete, onClick, selected),
        )
    }
}
