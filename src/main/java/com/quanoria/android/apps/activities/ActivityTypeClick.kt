/*
 * Binds one ActivityType to onClick, giving a no-argument handler that passes that type.
 */
package com.quanoria.android.apps.activities

import com.quanoria.android.apps.tracker.coremodel.ActivityType

internal class ActivityTypeClick(
    private val onClick: (ActivityType) -> Unit,
    private val type: ActivityType
) : () -> Unit {
    override fun invoke() { onClick(type) }
}
