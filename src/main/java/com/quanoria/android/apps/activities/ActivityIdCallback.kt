/*
 * Passes the captured item's activity id, converted to a string, to the click callback.
 */
package com.quanoria.android.apps.activities

import app.activitylist.model.ActivityListUI

internal class ActivityIdCallback(
    private val item: ActivityListUI,
    private val onClick: (String) -> Unit,
) : () -> Unit {
    override fun invoke(): Unit = onClick(item.activityId.toString())
}
