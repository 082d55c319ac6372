/*
 * Builds the screen state for one trip's map and chart. The repository's trip stream, the
 * account's user stream and two local selection flows are combined into one UiState, rebuilt
 * whenever any of them emits. chartModeSelected and tripPointIdSelected write the local flows, so
 * a UI selection reaches the state on its next rebuild.
 */
package com.quanoria.android.apps.activitydetailsmap

import app.flow2.AccountRepository2
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.mapdetails.MapDetailsUi
import app.flow.Preferences2
import result.ErrorState
import result.SuccessState
import app.state.ContentState
import app.state.UiState
import triprepository.TripsRepository
import units.format.Display2
import app.util.toUserMessage
import app.util3.BinaryUtils
import app.user.data.User
import app.trip.PhotoRecord
import app.util.FlowBuilders

class ActivityDetailsMapViewModel(
    private val context: Context,
    savedStateHandle: SavedStateHandle,
    tripsRepository: TripsRepository,
    preferences: Preferences2,
    accountRepository: AccountRepository2,
    val display: Display2,
) : ViewModel() {
    /**
     * Elevation over distance is the chart shown before chartModeSelected is called.
     */
    private val chartModeState =
        MutableStateFlow(ChartMode.ELEVATION_OVER_DISTANCE)

    /**
     * Null until a chart point is picked; an id not found in the trip's points also gives null
     * coordinates.
     */
    private val tripPointIdState = MutableStateFlow<Long?>(null)

    /**
     * WhileSubscribed(5_000) keeps the combined upstream running five seconds after the last
     * collector leaves, then stops it; collectors see LoadingState until the first combination,
     * and a trip state that is neither error nor success also maps to loading. A missing "tripId"
     * in saved state throws IllegalStateException while the view model is being built.
     */
    val uiState: StateFlow<UiState> =
        combine(
            tripsRepository.observeTripsMatching(
                checkNotNull(savedStateHandle.get<String>("tripId")),
            ),
            accountRepository.userFlow(),
            chartModeState,
            tripPointIdState,
        ) { tripState, userState, chartMode, tripPointId ->
            when (tripState) {
                is ErrorState -> {
                    // Uses "Error" when the exception is null or maps to no message.
                    val userMessage = tripState.exception?.toUserMessage() ?: "Error"
                    app.state.ErrorState(userMessage)
                }

                is SuccessState -> {
                    // Throws ClassCastException if the data is not a PhotoRecord.
                    val trip = tripState.data as PhotoRecord
                    // Preferences are read on each rebuild, not observed, so a unit change shows
                    // only after another input emits.
                    val chartTimeMode = preferences.chartTimeMode()
                    val distanceUnit = preferences.distanceUnit()
                    val elevationUnit = preferences.elevationUnit()
                    val speedUnit = preferences.speedUnit()
                    val mapRouteData = BinaryUtils.toMapRouteData(trip, true)
                    // Coordinates of the point picked on the chart, if any
                    val selectedTripPointCoordinates = trip.tripPoints.find { it.id == tripPointId }?.let {
                        it.latitude to it.longitude
                    }
                    val chartData = FlowBuilders.buildChartData(
                        trip = trip,
                        chartMode = chartMode,
                        chartTimeMode = chartTimeMode,
                    )

                    // A failed or loading user still yields content, with null user data.
                    val userData = when (userState) {
                        is SuccessState -> userState.data as User
                        else -> null
                    }
                    ContentState(
                        MapDetailsUi(
                            mapRouteData,
                            selectedTripPointCoordinates,
                            chartData,
                            elevationUnit,
                            distanceUnit,
                            speedUnit,
                        ),
                        userData,
                    )
                }

                else -> app.state.LoadingState.INSTANCE
            }
        }.stateIn(
            scope = viewModelScope,
            initialValue = app.state.LoadingState.INSTANCE,
            started = SharingStarted.WhileSubscribed(5_000),
        )

    fun chartModeSelected(chartMode: ChartMode) {
        viewModelScope.launch {
            // StateFlow drops a value equal to the current one, so reselecting the same mode does
            // not rebuild the state.
            chartModeState.emit(chartMode)
        }
    }

    fun tripPointIdSelected(tripPointId: Long) {
        viewModelScope.launch {
            // Picking the already selected id again likewise causes no rebuild.
            tripPointIdState.emit(tripPointId)
        }
    }
}
