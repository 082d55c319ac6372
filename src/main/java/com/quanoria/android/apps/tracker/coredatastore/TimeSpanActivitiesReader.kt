/*
 * Wraps the builder's current time span activity list in a TimeSpanActivities, matching the reader
 * parameter of setList.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.BuilderHolder
import dsl.TimeSpanActivities

/**
 * gets the [TimeSpanActivities] from  [BuilderHolder]
 */
object TimeSpanActivitiesReader: (BuilderHolder)->TimeSpanActivities
{
    override fun invoke(holder: BuilderHolder): TimeSpanActivities =
        TimeSpanActivities(holder.builder.timeSpanActivitiesList)
}
