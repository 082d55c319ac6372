/*
 * Turns each value from an upstream flow into the form one consumer expects and passes it on to a
 * downstream collector, with the conversion picked by an integer kind that is fixed when the
 * collector is built. Each call to emit casts the incoming value to the type its kind expects, so
 * a value of any other type throws ClassCastException from the cast. Conversions include copying
 * database rows into domain objects, wrapping results in UI states, unpacking users from states
 * and reading single fields from UserSettings. Some kinds drop values, so the downstream collector
 * can receive fewer values than arrive upstream.
 */
package app.datamapping

import app.activitylist.model.FiltersUI
import app.settings.UserSettings
import app.trip.PhotoRecord
import app.trip.ObtaNo
import app.trip.Trip
import app.trip.TripPoint
import trip.Waypoint
import app.trip.ui.TripCardDefaults
import app.trips.save.SaveTripUi
import app.user.data.User
import app.util3.BinaryUtils
import app.offlinemap2.OfflineMapEntity
import ui.model.SytaViaUI
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.AudioCuesDistance
import com.quanoria.android.apps.tracker.coremodel.AudioCuesTime
import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.quanoria.android.apps.tracker.coremodel.base.CoordinatesDisplayFormat
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import com.quanoria.android.apps.webcam.coremodel.AltitudeType
import filters.Filters
import altitude.Altitude
import kotlinx.coroutines.flow.FlowCollector
import offlinemap.OfflineMap
import qh.toTrip
import qh.toTrips
import result.ErrorState
import result.SuccessState
import result.UiState
import room.RoomQuickTrip
import room.RoomTrip
import room.RoomTripPoint
import room.RoomWaypoint
import java.util.Date
import java.util.UUID
import settings.toUnit

/**
 * Maps each upstream value according to [kind] and forwards the result to [downstream].
 */
class MappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val kind: Int
) : FlowCollector<Any?> {
    /**
     * Suspends until the downstream collector has handled the converted value; kinds 1, 10, 19 and
     * 20 can return without emitting anything.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A null activityTypes set is replaced by TripCardDefaults.supportedActivityTypes,
                // so FiltersUI gets a list in every case.
                val filters = value as Filters
                downstream.emit(
                    FiltersUI(
                        (filters.activityTypes ?: TripCardDefaults.supportedActivityTypes)
                            .toList(),
                        filters.timeSpan
                    )
                )
            }
            1 -> {
                val altitude = value as Altitude
                // Only AVERAGE altitudes are forwarded; every other type is dropped, not replaced
                // with a default.
                if (altitude.altitudeType == AltitudeType.AVERAGE) {
                    downstream.emit(altitude)
                }
            }
            2 -> {
                val entities = value as List<OfflineMapEntity>
                // Each entity is copied field by field into an OfflineMap, and an empty list is
                // forwarded as an empty list.
                downstream.emit(entities.map { entity ->
                    OfflineMap(
                        id = entity.id,
                        name = entity.name,
                        longitudeWest = entity.longitudeWest,
                        latitudeNorth = entity.latitudeNorth,
                        longitudeEast = entity.longitudeEast,
                        latitudeSouth = entity.latitudeSouth,
                        tripId = entity.tripId,
                        skiResortId = entity.skiResortId
                    )
                })
            }
            3 -> {
                // Any list, empty or not, is wrapped in SuccessState, so this kind never produces
                // an error state; kind 5 does the same.
                downstream.emit(SuccessState(value as List<*>))
            }
            4 -> {
                // A missing trip becomes ErrorState with CommonFailure.NotFound instead of a null
                // emission.
                val trip = value as Trip?
                downstream.emit(if (trip != null) SuccessState(trip) else ErrorState(CommonFailure.NotFound.instance))
            }
            5 -> {
                downstream.emit(SuccessState(value as List<*>))
            }
            6 -> {
                val state = value as UiState
                // Any non-success state, and a success state whose data is null, both produce
                // null; kind 7 behaves the same way.
                downstream.emit(if (state is SuccessState) state.data as User? else null)
            }
            7 -> {
                val state = value as UiState
                downstream.emit(if (state is SuccessState) state.data as User? else null)
            }
            8 -> {
                // Emits true only when a record exists and its trip is not in the HISTORY state; a
                // null record gives false.
                val trip = value as PhotoRecord?
                downstream.emit(trip != null && trip.trip.state != TripState.HISTORY)
            }
            9 -> {
                val pair = value as Pair<PhotoRecord?, Boolean>
                val photoRecord = pair.first
                val boolean = pair.second
                // Uses the same test as kind 8, but emits map route data built from the record and
                // the flag, or null when the test fails.
                downstream.emit(
                    if (photoRecord != null && photoRecord.trip.state != TripState.HISTORY) {
                        BinaryUtils.toMapRouteData(photoRecord, boolean)
                    } else {
                        null
                    }
                )
            }
            10 -> {
                // The cast lets value be used as SytaViaUI below, and a null value is dropped
                // rather than forwarded.
                value as SytaViaUI?
                value?.let { downstream.emit(it) }
            }
            11 -> {
                downstream.emit(
                    (value as List<RoomQuickTrip>).map { roomQuickTrip ->
                        ObtaNo(
                            roomQuickTrip.id.toLong(),
                            try {
                                // If tripId is not a valid UUID string, a new random UUID is used
                                // instead of throwing, so two rows with the same malformed tripId
                                // end up with different UUIDs.
                                UUID.fromString(roomQuickTrip.tripId)
                            } catch (_: Exception) {
                                UUID.randomUUID()
                            },
                            roomQuickTrip.timeElapsed,
                            roomQuickTrip.distance,
                            roomQuickTrip.maxSpeed,
                            roomQuickTrip.averageSpeed,
                            false
                        )
                    }
                )
            }
            12 -> {
                // distinctBy keeps the first point for each id in list order, so points with ids
                // 1, 1, 2 come out as two points with ids 1 and 2.
                downstream.emit(
                    (value as List<RoomTripPoint>).map { roomTripPoint ->
                        TripPoint(
                            roomTripPoint.id.toLong(),
                            try {
                                // Uses the same random-UUID fallback as kind 11 when tripId cannot
                                // be parsed.
                                UUID.fromString(roomTripPoint.tripId)
                            } catch (_: Exception) {
                                UUID.randomUUID()
                            },
                            roomTripPoint.quickTripId?.toLong(),
                            Date(roomTripPoint.timestamp),
                            roomTripPoint.time,
                            roomTripPoint.latitude,
                            roomTripPoint.longitude,
                            roomTripPoint.elevation,
                            roomTripPoint.averageSpeed,
                            roomTripPoint.distance,
                            emptyList<Any>()
                        )
                    }.distinctBy { it.id }
                )
            }
            13 -> {
                // Kinds 13 and 17 both convert the whole list with toTrips and filter nothing.
                downstream.emit((value as List<RoomTrip>).toTrips())
            }
            14 -> {
                // Emits only the element count, so an empty list emits 0.
                downstream.emit((value as List<*>).size)
            }
            15 -> {
                // Only trips whose synchronizedNew flag is false are converted.
                downstream.emit(
                    (value as List<RoomTrip>).filter { !it.synchronizedNew }.toTrips()
                )
            }
            16 -> {
                // A null row is forwarded as null instead of being dropped.
                val roomTrip = value as RoomTrip?
                downstream.emit(roomTrip?.let { toTrip(it) })
            }
            17 -> {
                downstream.emit((value as List<RoomTrip>).toTrips())
            }
            18 -> {
                downstream.emit(
                    (value as List<RoomWaypoint>).map { roomWaypoint ->
                        Waypoint(
                            id = roomWaypoint.id,
                            tripId = try {
                                // A malformed waypoint tripId gets the same random-UUID fallback
                                // as the other row conversions.
                                UUID.fromString(roomWaypoint.tripId)
                            } catch (_: Exception) {
                                UUID.randomUUID()
                            },
                            description = roomWaypoint.description,
                            tripPointId = roomWaypoint.tripPointId,
                            date = Date(roomWaypoint.timestamp),
                            latitude = roomWaypoint.latitude,
                            longitude = roomWaypoint.longitude,
                            elevation = roomWaypoint.elevation
                        )
                    }
                )
            }
            19 -> {
                // A null save state is dropped and only non-null values reach the downstream
                // collector.
                value as SaveTripUi?
                value?.let { downstream.emit(it) }
            }
            20 -> {
                val state = value as UiState
                // Unlike kinds 6 and 7, nothing is emitted when there is no user, so the
                // downstream collector only ever receives non-null users.
                val user = if (state is SuccessState) state.data as User? else null
                user?.let { downstream.emit(it) }
            }
            21 -> {
                val userSettings = value as UserSettings
                // An empty access token is emitted as null, so consumers need only test for null.
                downstream.emit(userSettings.accessToken.ifEmpty { null })
            }
            22 -> {
                val userSettings = value as UserSettings
                // The stored number is used as an index into the enum constants; a value outside
                // the range, for example -1, falls back to WALKING.
                downstream.emit(
                    ActivityType.values().getOrNull(userSettings.activityType) ?: ActivityType.WALKING
                )
            }
            23 -> {
                val userSettings = value as UserSettings
                downstream.emit(
                    AudioCuesDistance.values().getOrNull(userSettings.audioCuesByDistance)
                        ?: AudioCuesDistance.NONE
                )
            }
            24 -> {
                val userSettings = value as UserSettings
                downstream.emit(
                    AudioCuesTime.values().getOrNull(userSettings.audioCuesByTime) ?: AudioCuesTime.NONE
                )
            }
            25 -> {
                val userSettings = value as UserSettings
                downstream.emit(
                    ChartTimeMode.values().getOrNull(userSettings.chartTimeMode)
                        ?: ChartTimeMode.REAL_TIME
                )
            }
            26 -> {
                val userSettings = value as UserSettings
                downstream.emit(
                    CoordinatesDisplayFormat.values().getOrNull(userSettings.coordinatesDisplayFormat)
                        ?: CoordinatesDisplayFormat.DMS
                )
            }
            27 -> {
                val userSettings = value as UserSettings
                downstream.emit(
                    userSettings.currentUserId.takeIf { it != -1L }
                )
            }
            28 -> {
                val userSettings = value as UserSettings
                // The unit is derived by the toUnit extension, not read directly from a single
                // field here.
                downstream.emit(userSettings.toUnit())
            }
            else -> {
                // Every kind not listed above, including negative numbers and numbers above 28,
                // reaches this branch and reads isPhotoAddress.
                val userSettings = value as UserSettings
                downstream.emit(userSettings.isPhotoAddress)
            }
        }
    }
}
