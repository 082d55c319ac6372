/*
 * Takes trips sent from the watch and stores each one as a history trip with its points, then
 * posts a notification that opens MainActivity and confirms each trip back through
 * WearConnectivity. onTripsReceived launches its work on the handler's scope and returns at once.
 * Inside that coroutine the steps run in order: saveTrips finishes all storage on the IO
 * dispatcher before the notification is posted and before any trip is confirmed. The code relies
 * on the handler's scope, context, preferences, geoUtils and tripsRepository.
 */
package com.quanoria.android.apps.tracker.app.utils

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import triprepository.TripsRepository
import app.trip.PhotoRecord
import app.trip.Trip
import app.util.FlowBuilders
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.tracker.app.MainActivity
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import com.quanoria.android.apps.tracker.coredatastore.PreferencesStore
import com.quanoria.android.apps.wearconnectivity.WearConnectivity
import com.zalrovia.legacylabtrip.LABTrip
import geo.GeoUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mapper.TripPointMapper
import android.app.NotificationChannel
import com.zalrovia.legacylabtrip.LABTripPoint
import java.util.Date
import java.util.UUID

/**
 * What WearConnectivityHandler does with the trips received from the watch: stores them, posts a
 * notification and confirms each trip back through WearConnectivity.
 */

  suspend fun WearConnectivityHandler.onTripsReceived(trips: List<LABTrip>) {
    scope.launch {
      saveTrips(trips)

      val intent = Intent(context, MainActivity::class.java).apply {
        // The extra show_history=true travels with the activity launched when the notification is
        // tapped.
        putExtra("show_history", true)
      }

      // Request code 0 with FLAG_UPDATE_CURRENT means each call reuses the same PendingIntent and
      // refreshes its extras.
      val pendingIntent = PendingIntent.getActivity(
        context,
        0,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
      )

      var notification: Notification? = null
      var channelId: String? = null

      // Notification channels exist only from API 26; below that channelId stays null and the
      // builder receives an empty string.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val contentChannel = NotificationChannel(
          "altimeter_notification_channel", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT
        )

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(contentChannel)

        channelId = "altimeter_notification_channel"
      }
      notification = NotificationCompat.Builder(context, channelId ?:
      "")
        .setSmallIcon(R.drawable.ic_stat_oname)
        .setContentTitle(context.getText(R.string.watch_phone_notification_title))
        .setContentText(context.getText(R.string.watch_phone_notification_desc))
        .setContentIntent(pendingIntent)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .build()

      val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
      // A fixed id means each new batch replaces the previous notification from this code rather
      // than adding another.
      notificationManager.notify(5000, notification)



      trips.forEach { labTrip ->
        val tripId = labTrip.tripId
        try {
          // requireNotNull throws when no instance exists; the catch is per trip, so one failed
          // confirmation does not stop the remaining trips.
          requireNotNull(WearConnectivity.instance).confirmTrip(tripId)
        } catch (e: Exception) {
        }
      }
    }
  }

  private suspend fun WearConnectivityHandler.saveTrips(trips: List<LABTrip>) {
    // Saving runs on Dispatchers.IO, and saveTrips returns once every trip has been stored.
    withContext(Dispatchers.IO) {
      trips.forEach { labTrip ->
        val userId = preferences.userId() ?: 0L
        // A tripId that is not a valid UUID string throws here, ending the loop and the launched
        // block before the notification is posted.
        val tripUuid = UUID.fromString(labTrip.tripId)
        // Each point must be a LABTripPoint or the cast throws; these mapped points only feed the
        // geo calculation.
        val pointsRaw = labTrip.tripPoints.map {
          TripPointMapper.toTripPoint(labPoint = it as LABTripPoint, tripId =
            tripUuid)
        }

        // Calculate elevation data using GeoUtils
        val geoData = geoUtils.calculateGeoData(pointsRaw, labTrip.totalDistance)

        // Start and end dates both come from labTrip.date. Ascent falls back to 0f when geoData is
        // null. An activityType outside the ActivityType ordinals throws.
        val trip = Trip(
          tripUuid,
          userId,
          labTrip.name,
          true,
          Date(labTrip.date),
          Date(labTrip.date),
          ActivityType.values()[labTrip.activityType],
          labTrip.timeElapsed,
          labTrip.restTimeElapsed,
          labTrip.totalDistance,
          geoData?.ascentVertical ?: 0f,
          labTrip.caloriesBurned,
          labTrip.averageSpeed,
          labTrip.maxSpeed,
          labTrip.pace,
          labTrip.lowestElevation,
          labTrip.highestElevation,
          TripState.HISTORY,
          null, false,
          geoData
        )

        // The points are mapped a second time for the stored record, and the three remaining lists
        // are empty.
        val record = PhotoRecord(
          trip,
          labTrip.tripPoints.map { TripPointMapper.toTripPoint(it as LABTripPoint, tripId =
            tripUuid) },
          emptyList(),
          emptyList(),
          emptyList()
        )

        // Each trip is added with online set to false.
        tripsRepository.addTrip(trip =
          record, online = false)
      }
      scope.launch {

      }
    }
  }
