/*
 * Turns the activity load state, the user load state and the selected time mode into one charts
 * screen state. Only the activity state picks the branch. Loading, or any state type not matched,
 * gives the shared loading instance. An error gives an error state with a user message. Success
 * builds four chart data sets from the activity and joins them with the unit preferences and the
 * user, if it has loaded. The units are read again on every call.
 */
package com.quanoria.android.apps.activitydetailscharts

import chartdata.ChartsDataSet as ChartsData
import ui.state.ContentState as ChartsContentState
import ui.state.ErrorState as ChartsErrorState
import ui.state.LoadingState as ChartsLoadingState
import com.quanoria.android.apps.tracker.coredatastore.PreferencesStore
import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import app.flow.Preferences2
import app.trip.PhotoRecord
import result.ErrorState
import result.LoadingState
import result.SuccessState
import result.UiState
import app.user.data.User
import app.util.FlowBuilders
import app.util.toUserMessage

// Combines the activity state, the user state and the selected time mode into the charts screen state.
class ChartsUiStateStreamLambda(
    private val dataStore: Preferences2,
) : suspend (UiState, UiState, ChartTimeMode) -> Any {

    override suspend operator fun invoke(
        dbActivityState: UiState,
        dbUserState: UiState,
        selectedSupportedTimeMode: ChartTimeMode,
    ): Any {
        // The user state never leads to loading or error here, so the charts can show before the
        // user has loaded.
        return when (dbActivityState) {
            is LoadingState -> ChartsLoadingState.INSTANCE
            is SuccessState -> {
                // A success state on the activity stream must carry a PhotoRecord, or this cast
                // throws ClassCastException.
                val activity = dbActivityState.data as PhotoRecord

                // The field is declared as Preferences2, but the unit readers need a
                // PreferencesStore. The caller must pass that type, or these casts throw.
                val distanceUnit = (dataStore as PreferencesStore).distanceUnit()
                val elevationUnit = (dataStore as PreferencesStore).elevationUnit()
                val speedUnit = (dataStore as PreferencesStore).speedUnit()

                // All four charts use the same activity and time mode and differ only in their
                // chart mode.
                val chartDataElevationOverDistance = FlowBuilders.buildChartData(
                    activity,
                    ChartMode.ELEVATION_OVER_DISTANCE,
                    selectedSupportedTimeMode
                )
                val chartDataElevationOverTime = FlowBuilders.buildChartData(
                    activity,
                    ChartMode.ELEVATION_OVER_TIME,
                    selectedSupportedTimeMode
                )
                val chartDataSpeedOverDistance = FlowBuilders.buildChartData(
                    activity,
                    ChartMode.SPEED_OVER_DISTANCE,
                    selectedSupportedTimeMode
                )
                val chartDataSpeedOverTime = FlowBuilders.buildChartData(
                    activity,
                    ChartMode.SPEED_OVER_TIME,
                    selectedSupportedTimeMode
                )

                // The arguments are positional: the four charts first, then the distance,
                // elevation and speed units.
                val chartData = ChartsData(
                    chartDataElevationOverDistance,
                    chartDataElevationOverTime,
                    chartDataSpeedOverDistance,
                    chartDataSpeedOverTime,
                    distanceUnit,
                    elevationUnit,
                    speedUnit,
                )

                // Loading, error or a null payload all leave the user null, and the content state
                // is still built.
                val user: User? = (dbUserState as? SuccessState)?.data as User?

                ChartsContentState(
                    chartData,
                    user
                )
            }

            is ErrorState -> {
                // The literal "Error" is used when there is no exception or its message conversion
                // returns null.
                val errorMsg = dbActivityState.exception?.toUserMessage() ?: "Error"
                ChartsErrorState(
                    errorMsg,
                )
            }

            else -> ChartsLoadingState.INSTANCE
        }
    }
}
