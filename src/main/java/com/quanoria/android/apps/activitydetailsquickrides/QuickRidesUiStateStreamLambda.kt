package com.quanoria.android.apps.activitydetailsquickrides

import com.quanoria.android.apps.tracker.coredatastore.PreferencesStore
import obtano.ObtaNoStats
import app.state3.Content
import app.state3.Error
import app.state3.Loading
import result.ErrorState
import result.LoadingState
import result.ResultState
import result.SuccessState
import app.flow.Preferences2
import app.trip.PhotoRecord
import units.format.Display2
import units.format.ValueFormatter
import app.user.data.User
import util.toUserMessage

/**
 * Turns the trip result into the screen state: Loading while the trip loads, Content with one
 * stats entry per quick ride, or Error. An empty ride list still gives Content, with an empty
 * list.
 */
class QuickRidesUiStateStreamLambda(
    private val display: Display2,
    private val preferences: Preferences2
) {

    suspend operator fun invoke(
        photoTrip: ResultState<PhotoRecord>,
        currentUser: ResultState<User>
    ): Any {
        return when (photoTrip) {
            is LoadingState -> {
                Loading
            }

            is SuccessState -> {
                val quickRides = photoTrip.data.quickRides
                // Throws ClassCastException unless the preferences object is a PreferencesStore.
                // Both units are read once and shared by every ride.
                val preferencesStore = preferences as PreferencesStore
                val speedUnit = preferencesStore.speedUnit()
                val distanceUnit = preferencesStore.distanceUnit()
                val stats = quickRides.map {
                    // This cast runs once per ride and throws unless display is a ValueFormatter.
                    val formatter = display as ValueFormatter
                    val maxSpeed = formatter.parts(speedUnit, it.maxSpeed, null)
                    val averageSpeed = formatter.parts(speedUnit, it.avgSpeed, null)
                    val duration = formatter.formatPreciseDuration(it.timeElapsed)
                    val distance = formatter.distanceParts(distanceUnit, it.distance)
                    ObtaNoStats(
                        maxSpeed = maxSpeed,
                        avgSpeed = averageSpeed,
                        duration = duration,
                        distance = distance
                    )
                }
                // A user result that is still loading or has failed leaves the user null and still
                // yields Content.
                val user: User? = (currentUser as? SuccessState<User>)?.data
                Content(data = stats, currentUser = user)
            }

            is ErrorState -> Error(
                message = photoTrip.exception?.let {
                    // A failure with no exception falls back to the text "Error".
                    toUserMessage(it)
                } ?: "Error"
            )
        }
    }

}
