package com.quanoria.android.apps.tracker.coredatastore

import com.quanoria.android.apps.tracker.coremodel.ActivityType
import dsl.TimeSpanActivities

/**
 * extract the id of each activity inside a list and return them as [List]<[Int]>
 */
class TimeSpanActivityIds(val list:List<ActivityType>): (TimeSpanActivities)->List<Int>
{
    /**
     * Ids come from the constructor list, not the argument; each ActivityType is stored as its
     * ordinal.
     */
    override fun invoke(timeSpanActivities: TimeSpanActivities): List<Int> = list.map { it.ordinal }
}
