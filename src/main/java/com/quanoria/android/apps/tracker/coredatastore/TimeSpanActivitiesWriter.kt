/*
 * Appends an edited list of activity ids to the settings builder, matching the writer parameter of
 * setList.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.BuilderHolder
import dsl.TimeSpanActivities

/**
 * write the [TimeSpanActivities] to [BuilderHolder]
 */
object TimeSpanActivitiesWriter:
    (BuilderHolder, TimeSpanActivities, List<Int>)->Unit
{
    override fun invoke(
        holder: BuilderHolder,
        dslList: TimeSpanActivities,
        editedList: List<Int>
    ) {
        // Only editedList is used and addAll appends, so the clearer has to run first, as setList
        // does, or old ids stay in front.
        holder.builder.addAllTimeSpanActivities(editedList)
    }
}
