/*
 * Ties the trip repository's lifecycle to TripService: starting a trip records it in the
 * repository and then starts the service, while ending a trip ends it in the repository and then
 * stops the service. addWaypoint takes the repository's current trip snapshot, appends a waypoint
 * built from the given point or the latest readings, and writes the snapshot back. lastLocation
 * reports the final recorded point of an active trip.
 */
package com.quanoria.android.apps.uitrip

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat as ServiceStarter
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import app.export.TripFlowRepository
import ne.LastPoint
import room.RoomWaypoint
import app.trip.PhotoRecord
import java.util.ArrayList
import java.util.Date

class TripHandler(private val tripFlowRepository: TripFlowRepository, private val context: Context) {
    suspend fun startTrip(wantToSave: Boolean) {
        tripFlowRepository.startTrip(wantToSave)
        // From API 26 the service is started as a foreground service; earlier versions use a plain
        // startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ServiceStarter.startForegroundService(context, createServiceIntent())
        } else {
            context.startService(createServiceIntent())
        }
    }

    fun isRecording(): Boolean = tripFlowRepository.isTripActive()

    suspend fun addWaypoint(label: String, sessionPoint: LastPoint?) {
        // Waypoints are added only while the repository reports an active trip.
        if (false == tripFlowRepository.isTripActive()) {
            return
        }
        // All three repository reads must succeed, even when sessionPoint would supply every
        // coordinate; if any of them is null, no waypoint is added.
        val tripObj = tripFlowRepository.getTripSnapshot() ?: return
        val loc = tripFlowRepository.getLastLocationSample() ?: return
        val alt = tripFlowRepository.getLastAltitudeReading() ?: return

        val title = label
        // The id is the number of waypoints already present, so ids run 0, 1, 2 in order added.
        val id = tripObj.waypoints.size.toLong()
        val tripId = tripObj.trip.id
        // Each field prefers sessionPoint and then falls back: the id to the last trip point's id
        // or 0, the time to now, the position to the latest location sample, and the altitude to
        // the latest reading.
        val pointId = sessionPoint?.id ?: tripObj.tripPoints.lastOrNull()?.id ?: 0L
        val pointTime = sessionPoint?.date ?: Date()
        val pointLat = sessionPoint?.latitude ?: loc.location.latitude
        val pointLng = sessionPoint?.longitude ?: loc.location.longitude
        val pointAlt = sessionPoint?.altitude ?: alt.value
        val photo = RoomWaypoint(null, id.toInt(), tripId.toString(), title, pointId.toInt(), pointTime.time, pointLat, pointLng, pointAlt)
        // A new list is built, so the snapshot's previous waypoints list is not modified.
        val photoArray = ArrayList(tripObj.waypoints)
        photoArray.add(photo)
        tripObj.waypoints = photoArray
        tripFlowRepository.updateTrip(tripObj)

    }

    suspend fun endTrip(): PhotoRecord? {
        val tripData = tripFlowRepository.endTrip()
        // The service is stopped, and then the repository's end result is returned as is, which
        // may be null.
        context.stopService(createServiceIntent())
        return tripData
    }

    fun lastLocation(): LastPoint? {
        val alt = tripFlowRepository.getLastAltitudeReading() ?: return null
        val tripData = tripFlowRepository.getTripSnapshot() ?: return null
        val loc = tripFlowRepository.getLastLocationSample() ?: return null
        if (tripData.trip.state != TripState.ACTIVE) return null
        // The reported point is the last stored trip point, not the latest location sample. A
        // missing altitude or location reading still yields null.
        val point = tripData.tripPoints.lastOrNull() ?: return null
        val result = LastPoint(point.id, point.latitude, point.longitude, point.altitude, point.date)
        return result
    }

    private fun createServiceIntent(): Intent {
        return Intent(context, TripService::class.java)
    }
}
