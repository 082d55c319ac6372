package mapper

import app.trip.Photo2
import app.trip.TripPoint
import room.RoomPhoto
import room.RoomTripPoint
import java.util.Date
import java.util.UUID

/**
 * The rows of trip points: a point keeps one altitude and one speed, so its minimum, maximum and
 * average are that value; the database gives each row its primaryId.
 */
fun List<TripPoint>.toRoom(): List<RoomTripPoint> = map {
    RoomTripPoint(
        null, it.id.toInt(), it.tripId.toString(), it.quickTripId?.toInt(), it.date.time, it.latitude, it.longitude,
        it.altitude, it.altitude, it.altitude, it.totalTime, it.speed, it.speed, it.speed, it.distance,
    )
}

/**
 * The points in the order of their times, as a trip's points are read; each one's totalDistance is
 * the running total of the distances up to it.
 */
fun List<RoomTripPoint>.fromRoom(): List<TripPoint> {
    var totalDistance = 0f
    return sortedBy { it.timestamp }.map {
        totalDistance += it.distance
        TripPoint(
            it.id.toLong(), UUID.fromString(it.tripId), it.quickTripId?.toLong(), Date(it.timestamp), it.time,
            it.latitude, it.longitude, it.elevation, it.averageSpeed, it.distance, emptyList<Any>(), totalDistance,
        )
    }
}

fun Photo2.toRoomPhoto(): RoomPhoto =
    RoomPhoto(photoId, id.toInt(), tripId, tripPointId?.toInt(), null, photoUrl, localPhotoPath)
