/*
 * Holds the week summary screen state by combining a flow of trips since the start of the week
 * with a per-activity-type filter map. Each emission becomes Loading, Loaded or an error state.
 * Clicking an activity type flips its flag, which re-runs the combination against the latest trips
 * without asking the repository again.
 */
package com.quanoria.android.apps.progress.weeksummary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import triprepository.TripsRepository
import app.flow.Preferences2 as Preferences
import app.trip.Trip
import app.trip.ui.TripCardDefaults
import app.util.CommonUtils.Companion.startOfWeek
import app.util.toUserMessage
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import result.UiState
import state.ErrorState
import state.Loaded
import state.Loading
import units.format.Display2 as Display
import java.util.Date

class WeekSummaryViewModel(
    private val tripsRepository: TripsRepository,
    private val preferences: Preferences,
    val display: Display,
) : ViewModel() {

    /**
     * Starts with every supported activity type enabled.
     */
    val activityTypeFilters = MutableStateFlow(
        (TripCardDefaults.supportedActivityTypes as List<ActivityType>).associateWith { true }
    )

    /**
     * The week start is computed once here, so the query keeps that start for the life of the view
     * model. The upstream stays active five seconds after the last collector leaves, and Loading
     * is shown until the first result.
     */
    val uiState = weekSummaryUiStateStream(
        tripsRepository.getTripsFlow(startOfWeek(Date())),
        activityTypeFilters,
        display,
        preferences,
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), Loading)

    fun onActivityTypeClick(activityType: ActivityType) {
        viewModelScope.launch {
            // A new map is emitted because a StateFlow drops a value equal to the current one, so
            // changing the existing map in place would not notify collectors.
            activityTypeFilters.emit(
                activityTypeFilters.value.toMutableMap().apply {
                    // Types without an entry count as enabled, so the first click disables them
                    put(activityType, !(get(activityType) ?: true))
                },
            )
        }
    }
}

private fun weekSummaryUiStateStream(
    trips: Flow<UiState>,
    activityTypes: Flow<Map<ActivityType, Boolean>>,
    display: Display,
    preferences: Preferences,
) = combine(trips, activityTypes) { uiState, activityTypeFilter ->
    when (uiState) {
        is result.LoadingState -> Loading
        is result.SuccessState -> {

            val trips = uiState.data as List<Trip>
            // Units are read on each recomputation, so a changed unit appears only after the next
            // trips or filter emission.
            val distanceUnit = preferences.distanceUnit()
            val elevationUnit = preferences.elevationUnit()
            val speedUnit = preferences.speedUnit()

            Loaded(
                trips.weekSummaryUiState(
                    display = display,
                    activityTypes = activityTypeFilter,
                    distanceUnit = distanceUnit,
                    elevationUnit = elevationUnit,
                    speedUnit = speedUnit,
                ),
            )
        }
        is result.ErrorState -> ErrorState(uiState.exception?.toUserMessage() ?: "Error")
        else -> Loading
    }
}
