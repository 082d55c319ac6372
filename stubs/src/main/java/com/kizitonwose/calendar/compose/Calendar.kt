// Stand-in for the compose module of the month-calendar library (com.kizitonwose.calendar:compose):
// its only release built for plain Android (2.5.0) needs a snapping class that Compose 1.7 removed,
// so it cannot run with the app's Compose. Its core module (days, months, positions) is the real one.
// Written from the app's calls: a horizontal, paged list of months, each a grid of week rows.
package com.kizitonwose.calendar.compose

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.OutDateStyle
import com.kizitonwose.calendar.core.firstDayOfWeekFromLocale
import java.time.DayOfWeek
import java.time.YearMonth
import java.time.temporal.ChronoUnit

/** How tall a month is: as its rows need (Wrap), or the calendar's height shared by its rows (Fill). */
enum class ContentHeightMode { Wrap, Fill }

/** The months from [startMonth] to [endMonth], weeks starting on [firstDayOfWeek]; [listState] scrolls them. */
class CalendarState(
    val startMonth: YearMonth,
    val endMonth: YearMonth,
    val firstDayOfWeek: DayOfWeek,
    val outDateStyle: OutDateStyle,
    val listState: LazyListState,
) {
    val monthCount: Int get() = ChronoUnit.MONTHS.between(startMonth, endMonth).toInt() + 1

    /** The month that the list shows first. */
    val firstVisibleMonth: CalendarMonth get() = month(startMonth.plusMonths(listState.firstVisibleItemIndex.toLong()))

    /** A month's weeks: days of the month before and after it fill the first and the last row (up to six rows with EndOfGrid). */
    fun month(yearMonth: YearMonth): CalendarMonth {
        val first = yearMonth.atDay(1)
        val start = first.minusDays(((first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7).toLong())
        val rows = (ChronoUnit.DAYS.between(start, yearMonth.atEndOfMonth()).toInt() / 7 + 1)
            .let { if (outDateStyle == OutDateStyle.EndOfGrid) 6 else it }
        val weeks = (0 until rows).map { row ->
            (0 until 7).map { column ->
                val date = start.plusDays((row * 7 + column).toLong())
                val position = when {
                    date.isBefore(first) -> DayPosition.InDate
                    date.isAfter(yearMonth.atEndOfMonth()) -> DayPosition.OutDate
                    else -> DayPosition.MonthDate
                }
                CalendarDay(date, position)
            }
        }
        return CalendarMonth(yearMonth, weeks)
    }
}

@Composable
fun rememberCalendarState(
    startMonth: YearMonth,
    endMonth: YearMonth,
    firstVisibleMonth: YearMonth = startMonth,
    firstDayOfWeek: DayOfWeek = firstDayOfWeekFromLocale(),
    outDateStyle: OutDateStyle = OutDateStyle.EndOfRow,
): CalendarState = remember(startMonth, endMonth, firstDayOfWeek, outDateStyle) {
    val first = ChronoUnit.MONTHS.between(startMonth, firstVisibleMonth).toInt()
    CalendarState(startMonth, endMonth, firstDayOfWeek, outDateStyle, LazyListState(first))
}

/** The months side by side, one a page: each its header, its week rows of day cells (square, or sharing the height with Fill) and its footer. */
@Composable
fun HorizontalCalendar(
    modifier: Modifier = Modifier,
    state: CalendarState,
    calendarScrollPaged: Boolean = true,
    userScrollEnabled: Boolean = true,
    reverseLayout: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(),
    contentHeightMode: ContentHeightMode = ContentHeightMode.Wrap,
    dayContent: @Composable BoxScope.(CalendarDay) -> Unit,
    monthHeader: (@Composable ColumnScope.(CalendarMonth) -> Unit)? = null,
    monthBody: (@Composable ColumnScope.(CalendarMonth, content: @Composable () -> Unit) -> Unit)? = null,
    monthFooter: (@Composable ColumnScope.(CalendarMonth) -> Unit)? = null,
    monthContainer: (@Composable LazyItemScope.(CalendarMonth, container: @Composable () -> Unit) -> Unit)? = null,
) {
    val fling = if (calendarScrollPaged) rememberSnapFlingBehavior(state.listState) else null
    LazyRow(
        modifier, state.listState, contentPadding, reverseLayout,
        flingBehavior = fling ?: androidx.compose.foundation.gestures.ScrollableDefaults.flingBehavior(),
        userScrollEnabled = userScrollEnabled,
    ) {
        items(state.monthCount) { index ->
            val month = state.month(state.startMonth.plusMonths(index.toLong()))
            val container: @Composable () -> Unit = {
                Column(Modifier.fillParentMaxWidth()) {
                    monthHeader?.invoke(this, month)
                    val weeks: @Composable () -> Unit = {
                        Column(if (contentHeightMode == ContentHeightMode.Fill) Modifier.weight(1f) else Modifier) {
                            month.weekDays.forEach { week ->
                                Row(if (contentHeightMode == ContentHeightMode.Fill) Modifier.weight(1f) else Modifier) {
                                    week.forEach { day ->
                                        val cell = Modifier.weight(1f)
                                        Box(if (contentHeightMode == ContentHeightMode.Wrap) cell.aspectRatio(1f) else cell) { dayContent(day) }
                                    }
                                }
                            }
                        }
                    }
                    if (monthBody != null) monthBody(this, month, weeks) else weeks()
                    monthFooter?.invoke(this, month)
                }
            }
            if (monthContainer != null) monthContainer(this, month, container) else container()
        }
    }
}
