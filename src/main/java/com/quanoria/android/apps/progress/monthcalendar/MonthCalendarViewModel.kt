/*
 * Holds the month calendar's screen state: every emission of all trips and of the selected month
 * is merged into one UI state that the screen collects.
 */
package com.quanoria.android.apps.progress.monthcalendar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import triprepository.TripsRepository
import app.state2.LoadingState
import app.state2.UiState
import java.time.YearMonth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MonthCalendarViewModel(
    tripsRepository: TripsRepository,
) : ViewModel() {

    val selectedMonth: MutableStateFlow<YearMonth> = MutableStateFlow(value = YearMonth.now())

    /**
     * Produces nothing until both flows have emitted, so loading shows first; upstream stops five
     * seconds after the last collector leaves.
     */
    val uiState: StateFlow<UiState> = combine(
        flow = tripsRepository.observeAllTrips(),
        flow2 = selectedMonth,
        transform = ::monthCalendarUiState
    )
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000L),
            initialValue = LoadingState.INSTANCE
        )

    /**
     * Emits from a launched coroutine, so the new value may land after this call returns.
     */
    fun setSelectedYearMonth(yearMonth: YearMonth) {
        viewModelScope.launch {
            selectedMonth.emit(value = yearMonth)
        }
    }

}
