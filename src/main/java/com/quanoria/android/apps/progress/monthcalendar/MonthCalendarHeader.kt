package com.quanoria.android.apps.progress.monthcalendar

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.currentComposer
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.firstDayOfWeekFromLocale
import java.time.DayOfWeek

private val daysOfWeek = DayOfWeek.entries
object MonthCalendarHeader {

    // Rotates the week-day titles so that the row starts at the first day of the week.
    @Composable
    operator fun ColumnScope.invoke(calendarMonth: CalendarMonth) {
        // Expects seven entries, one per week day.
        val daysOfWeek = daysOfWeek

        // With ordinal 0, remaining is 7: takeLast keeps all seven and dropLast adds nothing, so the
        // order is unchanged; with Sunday first, Sunday comes before Monday to Saturday.
        val remaining = 7 - firstDayOfWeekFromLocale().ordinal
        val rearranged = daysOfWeek.takeLast(remaining) + daysOfWeek.dropLast(remaining)


        MonthCalendarViewKt.DaysOfWeekTitle(rearranged, Modifier.padding(bottom = 8.dp), currentComposer, 0, 0)

    }

}
