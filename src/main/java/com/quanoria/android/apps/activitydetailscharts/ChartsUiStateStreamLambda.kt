package com.quanoria.android.apps.activitydetailscharts

import chartsdata.ChartsData
import chartsstate.ChartsContentState
import chartsstate.ChartsErrorState
import chartsstate.ChartsLoadingState
import com.quanoria.android.apps.tracker.coredatastore.PreferencesStore
import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import app.flow.Preferences2
import app.trip.PhotoRecord
import uistate.ErrorState
import uistate.LoadingState
import result.SuccessState
import uistate.UiState
import app.user.data.User
import util.toChartData
import util.toUserMessage

// Combines the activity state, the user state and the selected time mode into the charts screen state.
class ChartsUiStateStreamLambda(
    private val dataStore: Preferences2,
) {

    /**
     * Yields ChartsLoadingState, ChartsContentState or ChartsErrorState, chosen only by the
     * activity state.
     */
    suspend operator fun invoke(
        dbActivityState: UiState<*>,
        dbUserState: UiState<*>,
        selectedSupportedTimeMode: ChartTimeMode,
    ): Any {
        return when (dbActivityState) {
            is LoadingState -> ChartsLoadingState
            is SuccessState<*> -> {
                // A success state here must carry a PhotoRecord; other data throws
                // ClassCastException.
                val activity = dbActivityState.data as PhotoRecord

                // Units are re-read on each call; the store must be a PreferencesStore.
                val distanceUnit = (dataStore as PreferencesStore).distanceUnit()
                val elevationUnit = (dataStore as PreferencesStore).elevationUnit()
                val speedUnit = (dataStore as PreferencesStore).speedUnit()

                // All four charts use the selected time mode.
                val chartDataElevationOverDistance = activity.toChartData(
                    ChartMode.ELEVATION_OVER_DISTANCE,
                    selectedSupportedTimeMode
                )
                val chartDataElevationOverTime = activity.toChartData(
                    ChartMode.ELEVATION_OVER_TIME,
                    selectedSupportedTimeMode
                )
                val chartDataSpeedOverDistance = activity.toChartData(
                    ChartMode.SPEED_OVER_DISTANCE,
                    selectedSupportedTimeMode
                )
                val chartDataSpeedOverTime = activity.toChartData(
                    ChartMode.SPEED_OVER_TIME,
                    selectedSupportedTimeMode
                )

                // Arguments are positional: the four charts, then distance, elevation and speed
                // units.
                val chartData = ChartsData(
                    chartDataElevationOverDistance,
                    chartDataElevationOverTime,
                    chartDataSpeedOverDistance,
                    chartDataSpeedOverTime,
                    distanceUnit,
                    elevationUnit,
                    speedUnit,
                )

                // A loading or failed user state gives a null user and does not hold back content.
                val user: User? = (dbUserState as? SuccessState<*>)?.data as User?

                ChartsContentState(
                    chartData,
                    user
                )
            }

            is ErrorState -> {
                // Falls back to "Error" when the state has no exception.
                val errorMsg = dbActivityState.exception?.let { toUserMessage(it) } ?: "Error"
                ChartsErrorState(
                    errorMsg,
                )
            }
        }
    }
}
