package com.quanoria.android.apps.progress.monthsummary

import app.trip.ui.TripCardDefaults
import datetime.InstantConverter
import errors.toUserMessage
import monthstate.MonthSummaryContent
import monthstate.MonthSummaryError
import monthstate.MonthSummaryLoading
import app.flow.Preferences2 as PreferencesRepository
import app.state4.ContentState
import state.ErrorState
import state.LoadingState
import state.UiState
import summary.MonthSummary
import app.trip.Trip
import units.format.Display2 as Display
import java.time.YearMonth
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.concurrent.TimeUnit

internal class MonthSummaryUiStateStream(
    private val initialDisplay: Display,
    private val repository: PreferencesRepository
) {

    suspend operator fun invoke(
        uiState: UiState<List<Trip>>,
        yearMonth: YearMonth
    ): Any {
        val trips = when (uiState) {
            is LoadingState -> return MonthSummaryLoading
            is ErrorState -> return MonthSummaryError(uiState.error?.toUserMessage() ?: "Error")
            is ContentState -> uiState.data
        }

        val display = initialDisplay
        val distanceUnit = repository.distanceUnit()
        val elevationUnit = repository.elevationUnit()
        val speedUnit = repository.speedUnit()

        // Month bounds are computed at UTC midnight, so a month runs from 1st 00:00 UTC up to the
        // next month's 1st 00:00 UTC.
        val monthStart = InstantConverter(
            yearMonth
                .atDay(1)
                .atStartOfDay()
                .toInstant(ZoneOffset.UTC)
        ).toEpochMillis()

        // Start of the last day plus one day, e.g. for February 2024 this is 1 March 00:00 UTC, so
        // trips on 29 February are kept.
        val monthEnd = InstantConverter(
            yearMonth
                .atEndOfMonth()
                .atStartOfDay()
                .toInstant(ZoneOffset.UTC)
        ).toEpochMillis()
            .plus(TimeUnit.DAYS.toMillis(1)) // Include the last day of the month

        // Keeps trips strictly after monthStart and before monthEnd; a trip at exactly monthStart
        // is left out.
        val tripsWithinMonth = trips
            .filter { trip ->
                trip.date.time in (monthStart + 1) until monthEnd
            }

        // The day key uses the default time zone from Calendar, while the bounds above use UTC.
        val tripsByDay = tripsWithinMonth
            .groupBy { trip ->
                Calendar.getInstance()
                    .apply { time = trip.date }
                    .get(Calendar.DAY_OF_MONTH)
            }

        val tripCardDefaults = TripCardDefaults

        val activitySummaries = tripCardDefaults
            .dataItemTypes
            .map { type ->
                display.buildSummaryItem(
                    type,
                    tripsByDay.values.flatten(),
                    distanceUnit,
                    speedUnit,
                    elevationUnit
                )
            }

        val formattedDate = yearMonth.format(DateTimeFormatter.ofPattern("MMM uuuu"))

        // Counts distinct days with at least one trip, not the number of trips.
        val activeDays = tripsByDay.count()

        // Needs at least three entries in dataItemTypes, otherwise indexing throws.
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
