package app.calendardata

import com.quanoria.android.apps.tracker.coremodel.ActivityType
import java.time.YearMonth

/** The month calendar's content: the chosen month, and each month's days with their trips' activity types. */
data class MonthCalendarData(
    val selectedYearMonth: YearMonth,
    val yearMonth: Map<YearMonth, Map<Int, List<ActivityType>>>,
)
