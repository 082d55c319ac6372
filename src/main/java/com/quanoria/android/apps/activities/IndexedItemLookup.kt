package com.quanoria.android.apps.activities

import app.activitylist.model.ActivityListUI

// Maps a list index to the content type of the item at that index.
internal class IndexedItemLookup(
    private val items: List<ActivityListUI>,
    private val keyOf: (Any?) -> Any?,
) : (Any) -> Any? {
    override fun invoke(index: Any): Any? {
        // index must be a Number within the bounds of items, otherwise the cast or the lookup
        // throws.
        val it = items[(index as Number).toInt()]
        return keyOf(it)
    }
}
