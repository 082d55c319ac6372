/*
 * Keeps the selected month and publishes a summary UI state. The state is recomputed whenever the
 * trip list or the selected month changes, by passing both to MonthSummaryUiStateStream.
 */
package com.quanoria.android.apps.progress.monthsummary

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import triprepository.TripsRepository
import app.flow.Preferences2
import app.state4.LoadingState
import app.state4.UiState
import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation
import java.time.YearMonth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import units.format.Display2

class MonthSummaryViewModel(
    tripsRepository: TripsRepository,
    preferences: Preferences2,
    display: Display2,
    val context: Context,
) : ViewModel() {
    /**
     * Starts at the current month by the system clock.
     */
    val selectedYearMonth: MutableStateFlow<YearMonth> = MutableStateFlow(YearMonth.now())
    /**
     * combine waits until both flows have emitted, so the first real state comes with the
     * repository's first list. Until then, subscribers see loading. The upstream stays active for
     * 5 seconds after the last subscriber leaves.
     */
    val uiState: StateFlow<UiState> = combine(
        (tripsRepository as TripsRepositoryImplementation).observeAllTrips(),
        selectedYearMonth,
        MonthSummaryUiStateStream(display, preferences)::invoke,
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = LoadingState.INSTANCE,
    )
}
