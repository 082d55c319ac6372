package activitytypes

import app.trip.ui.TripCardDefaults

typealias ActivityType = com.quanoria.android.apps.tracker.coremodel.ActivityType

/** The activity types that a trip of the app may take. */
object ActivityTypes {
    @Suppress("UNCHECKED_CAST")
    val ALL: List<ActivityType> = TripCardDefaults.supportedActivityTypes as List<ActivityType>
}
