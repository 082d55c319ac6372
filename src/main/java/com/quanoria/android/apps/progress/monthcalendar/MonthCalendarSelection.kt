/*
 * Forwards a chosen month to the view model, which updates it asynchronously.
 */
package com.quanoria.android.apps.progress.monthcalendar

import java.time.YearMonth

fun selectYearMonth(viewModel: MonthCalendarViewModel, yearMonth: YearMonth) {
    viewModel.setSelectedYearMonth(yearMonth)
}
