/*
 * Combines the trip stream, the account's user stream, the chosen chart mode and the selected trip
 * point into one screen state built by SegmentDetailsUiStateStreamLambda. The result is exposed as
 * a StateFlow that starts as SegmentDetailsLoading. Both ids must be in the saved state when the
 * model is built. The two public methods only push values into the mutable flows, and combine then
 * rebuilds the state.
 */
package com.quanoria.android.apps.activitydetailssegmentdetails

import app.flow2.AccountRepository2 as AccountRepository
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import units.format.Display2 as Display
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.quanoria.android.apps.tracker.coredatastore.PreferencesStore
import segmentstate.SegmentLoading as SegmentDetailsLoading
import triprepository.TripsRepository

/**
 * Держит UI-состояние экрана сегментов и команды изменения режима графика/выбранной точки.
 */
class SegmentsViewModel(
    private val context: Context,
    savedStateHandle: SavedStateHandle,
    tripsRepository: TripsRepository,
    preferences: PreferencesStore,
    accountRepository: AccountRepository,
    val display: Display,
) : ViewModel() {

    /**
     * checkNotNull throws IllegalStateException when the navigation argument is absent, so
     * construction fails rather than loading an unknown trip.
     */
    private val tripId: String = checkNotNull(savedStateHandle["tripId"])
    private val tripPointId: Long = checkNotNull(savedStateHandle["tripPointId"])


    /**
     * The chart starts in elevation-over-distance mode until chartModeSelected is called.
     */
    private val _chartMode = MutableStateFlow(ChartMode.ELEVATION_OVER_DISTANCE)
    /**
     * Null means no trip point has been picked yet.
     */
    private val _selectedTripPointId: MutableStateFlow<Long?> = MutableStateFlow(null)


    /**
     * WhileSubscribed(5_000) keeps the upstream flows collected for five seconds after the last
     * collector leaves, so a brief gap between collectors does not restart them.
     */
    val uiState = combine(
        tripsRepository.observeTripsMatching(tripId),
        accountRepository.userFlow(),
        _chartMode,
        _selectedTripPointId,
        SegmentDetailsUiStateStreamLambda(preferences, tripPointId, display)::invoke,
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = SegmentDetailsLoading,
    )

    /**
     * A StateFlow ignores a value equal to its current one, so choosing the mode already shown
     * produces no new state.
     */
    fun chartModeSelected(mode: ChartMode) {
        viewModelScope.launch {
            _chartMode.emit(mode)
        }
    }

    fun tripPointIdSelected(tripPointId: Long) {
        viewModelScope.launch {
            _selectedTripPointId.emit(tripPointId)
        }
    }

}
