/*
 * Lets callers outside a coroutine change the selected month, by launching the emit in the view
 * model's scope so it is cancelled along with the view model.
 */
package com.quanoria.android.apps.progress.monthsummary

import androidx.lifecycle.viewModelScope
import java.time.YearMonth
import kotlinx.coroutines.launch

internal fun launchSelectedYearMonth(
    viewModel: MonthSummaryViewModel,
    yearMonth: YearMonth,
) {
    viewModel.viewModelScope.launch {
        setSelectedYearMonth(viewModel, yearMonth)
    }
}
