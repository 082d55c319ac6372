package com.quanoria.android.apps.progress.monthsummary

import app.trip.ui.TripCardDefaults
import com.quanoria.android.apps.tracker.coremodel.trip.DataItemType
import app.util.toUserMessage
import app.state4.ContentState as MonthSummaryContent
import app.state4.ErrorState as MonthSummaryError
import app.state4.LoadingState
import app.state4.UiState as MonthSummaryState
import app.flow.Preferences2 as PreferencesRepository
import result.ErrorState
import result.SuccessState
import result.UiState
import summary.MonthSummary
import app.trip.Trip
import units.format.Display2 as Display
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar

internal class MonthSummaryUiStateStream(
    private val initialDisplay: Display,
    private val repository: PreferencesRepository
) {

    suspend operator fun invoke(
        uiState: UiState,
        yearMonth: YearMonth
    ): MonthSummaryState {
        val trips = when (uiState) {
            is ErrorState -> return MonthSummaryError(uiState.exception?.toUserMessage() ?: "Error")
            is SuccessState -> @Suppress("UNCHECKED_CAST") (uiState.data as List<Trip>)
            else -> return LoadingState.INSTANCE
        }

        val display = initialDisplay
        val distanceUnit = repository.distanceUnit()
        val elevationUnit = repository.elevationUnit()
        val speedUnit = repository.speedUnit()

        // Month bounds are computed at local midnight, so a month runs from 1st 00:00 local time up
        // to the next month's 1st 00:00 local time.
        val monthStart = (
            yearMonth
                .atDay(1)
                .atStartOfDay(ZoneId.systemDefault())
                .toInstant()
        ).toEpochMilli()

        // Start of the last day plus one day, e.g. for February 2024 this is 1 March 00:00 local
        // time, so trips on 29 February are kept.
        val monthEnd = (
            yearMonth
                .atEndOfMonth()
                .plusDays(1) // Include the last day of the month
                .atStartOfDay(ZoneId.systemDefault())
                .toInstant()
        ).toEpochMilli()

        // Keeps trips from monthStart and before monthEnd; a trip at exactly monthStart is
        // included.
        val tripsWithinMonth = trips
            .filter { trip ->
                trip.date.time in monthStart until monthEnd
            }

        // The day key uses the default time zone from Calendar, as do the bounds above.
        val tripsByDay = tripsWithinMonth
            .groupBy { trip ->
                Calendar.getInstance()
                    .apply { time = trip.date }
                    .get(Calendar.DAY_OF_MONTH)
            }

        val tripCardDefaults = TripCardDefaults.defaultTripCardData

        val activitySummaries = tripCardDefaults
            .monthProgress
            .map { type ->
                display.buildSummaryItem(
                    type as DataItemType,
                    ArrayList(tripsByDay.values.flatten()),
                    distanceUnit,
                    speedUnit,
                    elevationUnit
                )
            }

        val formattedDate = yearMonth.format(DateTimeFormatter.ofPattern("MMM uuuu"))

        // Counts distinct days with at least one trip, not the number of trips.
        val activeDays = tripsByDay.count()

        // Needs at least three entries in monthProgress, otherwise indexing throws.
        return MonthSummaryContent(MonthSummary(
            formattedDate,
            activeDays,
            activitySummaries[0],
            activitySummaries[1],
            activitySummaries[2],
            tripsByDay.values
                .map { trips -> trips.map { trip -> trip.activityType } }
                .flatten()
                .distinct()
        ))
    }
}
