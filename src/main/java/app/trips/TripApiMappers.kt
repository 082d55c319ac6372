/*
 * Converts trips between local records and the server's model types. toApiTripWithData turns a
 * PhotoRecord into a TripWithDataApi. The two toTripWithData overloads build a PhotoRecord from a
 * full server trip or from a list entry. Small private helpers convert milliseconds to seconds and
 * Dates to instant text, in both directions.
 */
package app.trips

import app.trip.ObtaNo
import app.trip.Photo2
import app.trip.PhotoRecord
import app.trip.Trip
import app.trip.TripPoint
import com.quanoria.android.apps.networktrip.model.ObtaNoApi
import com.quanoria.android.apps.networktrip.model.PhotoApi
import com.quanoria.android.apps.networktrip.model.TripApi
import com.quanoria.android.apps.networktrip.model.TripPointApi
import com.quanoria.android.apps.networktrip.model.TripWithDataApi
import com.quanoria.android.apps.networktrip.model.WaypointApi
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import room.RoomWaypoint
import java.time.Instant
import java.util.Date
import java.util.UUID

/*
 * A trip as the sync server takes and gives it: times in seconds, instants as ISO-8601 UTC text,
 * the activity type by its stored name. A trip read from the server is finished and synchronized;
 * it starts at its first point, or at its last change when it has none; the server keeps no pace.
 */

private fun Long.seconds() = this / 1000.0

/**
 * Multiplies by 1000 and truncates toward zero: 1.5 seconds gives 1500, and 0.0009 seconds gives
 * 0. seconds() is its inverse: 1500 gives 1.5.
 */
private fun Double.millis() = (this * 1000).toLong()

/**
 * For example, epoch millisecond 0 gives "1970-01-01T00:00:00Z".
 */
private fun Date.text() = Instant.ofEpochMilli(time).toString()

/**
 * Instant.parse throws on text it cannot read, and so does every mapper that parses a server time.
 */
private fun String.date() = Date(Instant.parse(this).toEpochMilli())

/**
 * Matches on the stored name; the first match wins, and an unknown name falls back to WALKING.
 */
private fun activityType(name: String) = ActivityType.values().firstOrNull { it.value == name } ?: ActivityType.WALKING

/**
 * Without geoData, the downhill and uphill times are sent as 0 and the distances as null. A photo
 * with no tripId, tripPointId or photoUrl falls back to the trip id, the point id and ""
 * respectively.
 */
fun PhotoRecord.toApiTripWithData(source: String): TripWithDataApi = TripWithDataApi(
    source, trip.id.toString(), trip.name, trip.fromWatch, trip.modifyTime.text(), trip.activityType.value,
    trip.timeElapsed.seconds(), (trip.geoData?.downhillTime ?: 0L).seconds(), (trip.geoData?.uphillTime ?: 0L).seconds(),
    trip.restTimeElapsed.seconds(), trip.totalDistance, trip.geoData?.uphillDistance, trip.geoData?.downhillDistance,
    trip.caloriesBurned, trip.averageSpeed, trip.maxSpeed, null, null, trip.lowestElevation, trip.highestElevation,
    tripPoints.map { point ->
        TripPointApi(
            point.id.toInt(), point.quickTripId?.toInt(), point.date.text(), point.totalTime.seconds(), point.latitude,
            point.longitude, point.altitude, point.speed, point.distance,
            point.photos.map { PhotoApi(it.photoId, it.tripId ?: trip.id.toString(), it.tripPointId?.toInt() ?: point.id.toInt(), it.photoUrl ?: "") },
        )
    },
    null,
    quickTrips.map { ObtaNoApi(it.id.toInt(), it.timeElapsed.seconds(), it.distance, it.maxSpeed, it.avgSpeed) },
    waypoints.map { WaypointApi(it.id, it.description, it.tripPointId, Date(it.timestamp).text(), it.latitude, it.longitude, it.elevation) },
    null, null, null,
)

/**
 * The id is parsed once and shared by every point and ride; a non-UUID id throws.
 */
fun TripWithDataApi.toTripWithData(userId: Int): PhotoRecord {
    val tripId = UUID.fromString(id)
    val points = tripPoints.orEmpty().map { point ->
        TripPoint(
            point.id.toLong(), tripId, point.quickTripId?.toLong(), point.timestamp.date(), point.totalTime.millis(),
            point.latitude, point.longitude, point.altitude ?: 0f, point.speed ?: 0f, point.distance,
            point.photos.map { Photo2(0, it.id, it.tripId, it.tripPointId.toLong(), null, it.photoUrl, true) },
        )
    }
    // Missing calories and elevations become 0f, and a missing altitude or speed of a point
    // becomes 0f.
    val trip = Trip(
        tripId, userId.toLong(), name, fromWatch, points.firstOrNull()?.date ?: modifyTime.date(), modifyTime.date(),
        activityType(activityType), timeElapsed.millis(), restTimeElapsed.millis(), totalDistance, 0f, caloriesBurned ?: 0f,
        averageSpeed, maxSpeed, 0f, lowestElevation ?: 0f, highestElevation ?: 0f,
        TripState.HISTORY, null, true, null,
    )
    // Each waypoint gets a null primaryId and the server trip id text as its trip id. Its
    // timestamp is stored as epoch milliseconds.
    return PhotoRecord(
        trip, points,
        quickRides.orEmpty().map { ObtaNo(it.id.toLong(), tripId, it.timeElapsed.millis(), it.distance, it.maxSpeed, it.avgSpeed, false) },
        waypoints.orEmpty().map { RoomWaypoint(null, it.id, id, it.description, it.tripPointId, it.timestamp.date().time, it.latitude, it.longitude, it.altitude) },
        emptyList(),
    )
}

/** A trip of the server's list, without its points. */
fun TripApi.toTripWithData(userId: Int): PhotoRecord = PhotoRecord(
    Trip(
        UUID.fromString(id), userId.toLong(), name ?: "", fromWatch, modifyTime.date(), modifyTime.date(),
        activityType(activityType), timeElapsed.millis(), restTimeElapsed.millis(), totalDistance, 0f, caloriesBurned ?: 0f,
        averageSpeed ?: 0f, maxSpeed ?: 0f, 0f, lowestElevation ?: 0f, highestElevation ?: 0f,
        TripState.HISTORY, null, true, null,
    ),
    emptyList(), emptyList(), emptyList(), emptyList(),
)
