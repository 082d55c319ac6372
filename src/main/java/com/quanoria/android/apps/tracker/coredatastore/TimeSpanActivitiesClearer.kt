package com.quanoria.android.apps.tracker.coredatastore

import app.settings.BuilderHolder
import dsl.TimeSpanActivities

/**
 * clears the [TimeSpanActivities] from [BuilderHolder], before writing the new [TimeSpanActivities]
 */
object TimeSpanActivitiesClearer: (BuilderHolder, TimeSpanActivities)->Unit{
    override fun invoke(holder: BuilderHolder, timeSpanActivities: TimeSpanActivities) {
        // Drops every stored activity, so the writer's addAll replaces the old list instead of
        // appending to it.
        holder.builder.clearTimeSpanActivities()
    }
}
