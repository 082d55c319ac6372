/*
 * Prints the first visible month, then passes its year-month to the callback.
 */
package com.quanoria.android.apps.progress.monthcalendar

import java.time.YearMonth
import com.kizitonwose.calendar.compose.CalendarState

suspend fun logMonthChange(state: CalendarState, onMonthChanged: (YearMonth) -> Unit) {
    println("======== ${state.firstVisibleMonth}")
    onMonthChanged(state.firstVisibleMonth.yearMonth)
}
