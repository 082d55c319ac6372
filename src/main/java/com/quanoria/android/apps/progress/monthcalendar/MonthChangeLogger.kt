package com.quanoria.android.apps.progress.monthcalendar

import java.time.YearMonth
import calendarstate.MonthCalendarState

/**
 * Prints the calendar's current month, then reports its YearMonth to the callback.
 */
suspend fun logMonthChange(state: MonthCalendarState, onMonthChanged: (YearMonth) -> Unit) {
    println("======== ${state.month.value}")
    onMonthChanged(state.month.value.yearMonth)
}
