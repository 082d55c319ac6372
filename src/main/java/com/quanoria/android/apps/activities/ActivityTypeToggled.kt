package com.quanoria.android.apps.activities

import androidx.compose.runtime.MutableState
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import app.activitylist.model.FiltersUI

internal class ActivityTypeToggled(private val filters: MutableState<FiltersUI>) : Function1<ActivityType, Unit> {
    override fun invoke(type: ActivityType) {
        val f = filters.value
        val types = f.activityTypes.toMutableList()
        // Toggles membership. A present type is removed and an absent one is added, both on a copy.
        if (types.contains(type)) types.remove(type) else types.add(type)
        filters.value = FiltersUI(types, f.timeSpan)
    }
}
