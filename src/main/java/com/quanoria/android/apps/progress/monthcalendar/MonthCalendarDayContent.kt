/*
 * Renders each calendar day cell with the entries the store holds for that day's date.
 */
package com.quanoria.android.apps.progress.monthcalendar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.kizitonwose.calendar.core.CalendarDay
import app.calendardata.MonthCalendarData as EventStore
import java.time.YearMonth

class MonthCalendarDayContent(val eventStore: EventStore) {

    @Composable
    operator fun BoxScope.invoke(day: CalendarDay) {
        // Looks up by year-month, then by day of month; if either level has no entry, the cell
        // gets an empty list instead of null.
        val state = eventStore.yearMonth[
            YearMonth.of(day.date.year, day.date.month)
        ]?.get(day.date.dayOfMonth) ?: emptyList()
        MonthCalendarViewKt.CalendarDayView(day, state, null, currentComposer, 0, 4)
    }

}
