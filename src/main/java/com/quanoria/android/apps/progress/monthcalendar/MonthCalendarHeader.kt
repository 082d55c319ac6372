package com.quanoria.android.apps.progress.monthcalendar

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.kizitonwose.calendar.core.CalendarMonth
import labels.DataItemLabels
import weekdays.WeekDays

private val daysOfWeek = WeekDays.days
object MonthCalendarHeader {

    // Rotates the week-day titles so that the row starts at the first day of the week.
    @Composable
    operator fun ColumnScope.invoke(calendarMonth: CalendarMonth) {
        // Expects seven entries, one per week day.
        val daysOfWeek = daysOfWeek

        // With ordinal 0, remaining is 7: takeLast keeps all seven and drop adds nothing, so the
        // order is unchanged.
        val remaining = 7 - DataItemLabels.firstDayOfWeek().ordinal
        val rearranged = daysOfWeek.takeLast(remaining) + daysOfWeek.drop(remaining)


        DaysOfWeekTitle(
            daysOfWeek = rearranged,
            modifier = Modifier.padding(bottom = 8.dp)
        )

    }

}
