/*
 * Pushes a new month into the selected-month flow, which recomputes the summary.
 */
package com.quanoria.android.apps.progress.monthsummary

import java.time.YearMonth

internal suspend fun setSelectedYearMonth(viewModel: MonthSummaryViewModel, yearMonth: YearMonth) {
    viewModel.selectedYearMonth.emit(yearMonth)
}
