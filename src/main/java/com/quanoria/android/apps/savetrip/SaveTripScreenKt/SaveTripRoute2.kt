/*
 * Forwards a selected activity type to model.onSetActivityType; Type is an import alias for
 * ActivityType.
 */
package com.quanoria.android.apps.savetrip

import com.quanoria.android.apps.tracker.coremodel.ActivityType as Type

internal class SaveTripRoute2(
    private val model: SaveTripViewModel,
) : (Type) -> Unit {
    override fun invoke(type: Type): Unit {
        model.onSetActivityType(type)
    }
}
