/*
 * Turns a generic result state into the month calendar's UI state. On success, trips are grouped
 * by year-month, then by day of month, and only each trip's activity type is kept; this nested map
 * is wrapped as content together with the selected month. Error states become an error message,
 * and any other state means loading.
 */
package com.quanoria.android.apps.progress.monthcalendar

import app.calendardata.MonthCalendarData
import app.state2.ContentState
import app.state2.ErrorState
import app.state2.LoadingState
import app.state2.UiState as MonthCalendarUiState
import app.trip.Trip
import app.util.toUserMessage
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import result.UiState

internal fun monthCalendarUiState(
    state: UiState,
    selectedYearMonth: YearMonth,
): MonthCalendarUiState {
    return when (state) {
        is result.SuccessState -> {
            val yearMonthToTrips = (state.data as List<Trip>).groupBy { trip ->
                val calendar = Calendar.getInstance().apply { time = trip.date }
                val month = calendar.get(Calendar.MONTH) + 1
                // Calendar months are zero-based, hence the +1 above. The month is padded to two
                // digits so the text fits the "MMuuuu" pattern, e.g. March 2024 gives 2+1=3,
                // "03"+"2024"="032024", which parses to 2024-03.
                val monthText = if (month < 10) "0$month" else "$month"
                val yearText = calendar.get(Calendar.YEAR).toString()
                val dateText = monthText + yearText
                YearMonth.parse(
                    dateText,
                    DateTimeFormatter.ofPattern("MMuuuu", Locale.ENGLISH),
                )
            }

            val yearMonthDayToTrips = yearMonthToTrips.mapValues { (_, trips) ->
                trips.groupBy { trip ->
                    val calendar = Calendar.getInstance().apply { time = trip.date }
                    val day = calendar.get(Calendar.DAY_OF_MONTH)
                    day
                }
            }

            // Each day keeps one activity type per trip, in trip order, so duplicates remain.
            val yearMonthDayToActivityTypes = yearMonthDayToTrips.mapValues { (_, dayToTrips) ->
                dayToTrips.mapValues { (_, trips) ->
                    trips.map { trip ->
                        trip.activityType
                    }
                }
            }

            ContentState(
                MonthCalendarData(
                    selectedYearMonth = selectedYearMonth,
                    yearMonth = yearMonthDayToActivityTypes,
                ),
            )
        }

        is result.ErrorState -> ErrorState(
            state.exception?.toUserMessage() ?: "Error",
        )

        else -> LoadingState.INSTANCE
    }
}
