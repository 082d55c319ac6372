package qh

import app.trip.Trip
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import room.RoomTrip
import java.util.Date
import java.util.UUID

/**
 * The row of a trip: a trip that is not yet in the history is in progress, and the run and lift
 * totals come from its geo data when it has been computed.
 */
fun Trip.toRoomTrip(): RoomTrip = RoomTrip(
    id.toString(), currentUserId.toInt(), if (fromWatch) 1 else 0, isSynchronized, if (state == TripState.HISTORY) 0 else 1,
    name, date.time, modifyTime.time, activityType.ordinal, activityType.value,
    timeElapsed, geoData?.downhillTime ?: 0L, geoData?.uphillTime ?: 0L, restTimeElapsed,
    totalDistance, geoData?.uphillDistance ?: 0f, geoData?.downhillDistance ?: 0f, caloriesBurned,
    averageSpeed, maxSpeed, pace, null, previewImageLocalPath, lowestElevation, highestElevation,
)

/**
 * The trip of a row; its elevation gain and geo data are computed again from its points.
 */
fun toTrip(trip: RoomTrip): Trip = Trip(
    UUID.fromString(trip.tripId), trip.currentUserId.toLong(), trip.name, trip.fromWatch != 0,
    Date(trip.date), Date(trip.modifyTime),
    ActivityType.values().firstOrNull { it.value == trip.activityTypeEnum } ?: ActivityType.values()[trip.activityType],
    trip.timeElapsed, trip.restTimeElapsed, trip.totalDistance, 0f, trip.caloriesBurned, trip.averageSpeed,
    trip.maxSpeed, trip.pace, trip.lowestElevation, trip.highestElevation,
    if (trip.inProgress != 0) TripState.ACTIVE else TripState.HISTORY, trip.localPhotoPath, trip.synchronizedNew, null,
)

fun List<RoomTrip>.toTrips(): List<Trip> = map(::toTrip)
