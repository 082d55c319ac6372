/*
 * Turns a trip's load state and the current user's load state into the quick rides screen state. A
 * loading trip gives Loading, and a failed trip gives Error with a user-facing message. A loaded
 * trip gives Content, which holds one formatted stats entry for each quick trip. The speed and
 * distance units are read from preferences once per call. Each trip's max speed, average speed,
 * duration and distance then go through the display formatter.
 */
package com.quanoria.android.apps.activitydetailsquickrides

import com.quanoria.android.apps.tracker.coredatastore.PreferencesStore
import obtano.ObtaNoStats
import app.state3.Content
import app.state3.Error
import app.state3.Loading
import result.ErrorState
import result.LoadingState
import result.SuccessState
import result.UiState
import app.flow.Preferences2
import app.trip.PhotoRecord
import units.format.Display2
import units.format.ValueFormatter
import app.user.data.User
import app.util.toUserMessage

class QuickRidesUiStateStreamLambda(
    private val display: Display2,
    private val preferences: Preferences2
) : suspend (UiState, UiState) -> Any {

    override suspend operator fun invoke(
        photoTrip: UiState,
        currentUser: UiState
    ): Any {
        return when (photoTrip) {
            is LoadingState -> {
                Loading.INSTANCE
            }

            is SuccessState -> {
                val quickRides = (photoTrip.data as PhotoRecord).quickTrips
                // The preferences and display must be the concrete store and formatter types,
                // because these `as` casts throw a ClassCastException for any other
                // implementation.
                val preferencesStore = preferences as PreferencesStore
                val speedUnit = preferencesStore.speedUnit()
                val distanceUnit = preferencesStore.distanceUnit()
                val stats = quickRides.map {
                    val formatter = display as ValueFormatter
                    val maxSpeed = formatter.speedParts(speedUnit, it.maxSpeed, null)
                    val averageSpeed = formatter.speedParts(speedUnit, it.avgSpeed, null)
                    val duration = formatter.formatPreciseDuration(it.timeElapsed)
                    val distance = formatter.distanceParts(distanceUnit, it.distance)
                    ObtaNoStats(
                        maxSpeed,
                        averageSpeed,
                        duration,
                        distance
                    )
                }
                // The user is attached only when its state is a success. A loading or failed user
                // state leaves it null, and the stats still show.
                val user: User? = (currentUser as? SuccessState)?.data as User?
                Content(ArrayList(stats), user)
            }

            is ErrorState -> Error(
                photoTrip.exception?.let {
                    // Falls back to the plain "Error" text when the state carries no exception.
                    it.toUserMessage()
                } ?: "Error"
            )

            else -> Loading.INSTANCE
        }
    }

}
