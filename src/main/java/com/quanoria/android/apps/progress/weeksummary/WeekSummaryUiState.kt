/*
 * Turns a list of trips into the week summary screen state. Trips are kept only if they are dated
 * from the start of the current week and their activity type is not switched off. The kept trips
 * then feed both the formatted summary items and a chart with one distance total per calendar day.
 */
package com.quanoria.android.apps.progress.weeksummary

import app.chart.model.ChartData
import app.chart.model.ChartEntryByWeeklyTime
import app.summary.WeekSummaryUi
import app.trip.Trip
import app.trip.ui.TripCardDefaults
import app.util.CommonUtils.Companion.startOfWeek
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import com.quanoria.android.apps.tracker.coremodel.trip.DataItemType
import com.quanoria.android.apps.uichart.model.ChartEntryType
import java.util.Calendar
import java.util.Date
import units.format.Display2 as Display

fun List<Trip>.weekSummaryUiState(
    display: Display,
    activityTypes: Map<ActivityType, Boolean>,
    distanceUnit: Unit,
    elevationUnit: Unit,
    speedUnit: Unit,
): WeekSummaryUi {
    // startOfWeek(Date()) is evaluated again for every trip inside the predicate.
    val filteredTrips =
        filter {
            // A trip stamped exactly at the week start is included. Types missing
            // from the filter map are shown here, as a click treats them as enabled.
            it.date.time >= startOfWeek(Date()).time &&
                    activityTypes[it.activityType] ?: true
        }

    val data =
        TripCardDefaults.defaultTripCardData.weekProgress.map {
            // Builds one summary item per type in the default week progress set, and each call
            // gets its own ArrayList copy of the filtered trips.
            display.buildSummaryItem(it as DataItemType, ArrayList(filteredTrips), distanceUnit, speedUnit, elevationUnit)
        }

    val chartData =
        ChartData(
            ChartTimeMode.REAL_TIME,
            ChartMode.DISTANCE_OVER_DAYS,
            // Total distance per day of week; days without trips get 0
            filteredTrips
                .groupBy {
                    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, read in the default
                    // time zone, so a trip on a Tuesday gets key 3.
                    val cal = Calendar.getInstance();
                    cal.time = it.date;
                    cal.get(Calendar.DAY_OF_WEEK);
                }
                .mapValues { (_, value) -> value.map { it.totalDistance }.sum() }
                .let { value ->
                    (1..7).map {
                        ChartEntryByWeeklyTime(
                            value[it] ?: 0.0f,
                            ChartEntryType.DISTANCE,
                            it
                        )
                    }
                }
        )

    return WeekSummaryUi(
        activityTypes,
        ArrayList(data),
        chartData,
        distanceUnit,
        elevationUnit,
        speedUnit,
    )
}
