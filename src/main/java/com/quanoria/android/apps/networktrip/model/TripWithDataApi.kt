/*
 * Holds one trip as an immutable value: summary times, distances, speeds and heights, plus
 * optional lists of points, segments, quick trips and located events. Several properties differ
 * from the strings in their b_2 annotations (timeElapsed uses "time", lowestElevation uses
 * "min_height", quickRides uses "quick_trips"), so renaming a property must leave its string
 * unchanged. Waypoints, pauses, intertimes and weather conditions all share the WaypointApi shape.
 */
package com.quanoria.android.apps.networktrip.model

import androidx.annotation.Keep
import dl.b_2

/**
 * Keep stops code shrinking from removing or renaming this class and its properties. Only minSpeed
 * and avgHeight default to null, so callers must pass every other nullable field explicitly.
 * Generated equality compares every property, including whole lists.
 */
@Keep
data class TripWithDataApi(
    @b_2("application_type") val applicationType: String,
    @b_2("id") val id: String,
    @b_2("name") val name: String,
    @b_2("from_watch") val fromWatch: Boolean,
    @b_2("modify_time") val modifyTime: String,
    @b_2("activity_type") val activityType: String,
    @b_2("time") val timeElapsed: Double,
    @b_2("downhill_time") val downhillTimeElapsed: Double,
    @b_2("uphill_time") val uphillTimeElapsed: Double,
    @b_2("rest_time") val restTimeElapsed: Double,
    @b_2("distance") val totalDistance: Float,
    @b_2("total_uphill") val uphillDistance: Float?,
    @b_2("total_downhill") val downhillDistance: Float?,
    @b_2("calories") val caloriesBurned: Float?,
    @b_2("avg_speed") val averageSpeed: Float,
    @b_2("max_speed") val maxSpeed: Float,
    @b_2("min_speed") val minSpeed: Float? = null,
    @b_2("avg_height") val avgHeight: Float? = null,
    @b_2("min_height") val lowestElevation: Float?,
    @b_2("max_height") val highestElevation: Float?,
    @b_2("trip_points") val tripPoints: List<TripPointApi>?,
    @b_2("segments") val segments: List<SegmentApi>?,
    @b_2("quick_trips") val quickRides: List<ObtaNoApi>?,
    @b_2("waypoints") val waypoints: List<WaypointApi>?,
    @b_2("pauses") val pauses: List<WaypointApi>?,
    @b_2("trip_point_intertimes") val tripPointIntertimes: List<WaypointApi>?,
    @b_2("weather_conditions") val weatherConditions: List<WaypointApi>?
)
