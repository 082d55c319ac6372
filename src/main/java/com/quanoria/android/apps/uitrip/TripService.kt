/*
 * Runs a foreground service that mirrors the current trip in an ongoing notification and saves the
 * trip from time to time. onCreate makes the notification channel and enters the foreground. Each
 * onStartCommand starts collecting the trip flow and registers a battery receiver that can pause
 * the trip. Every emitted record rebuilds the notification and asks periodicUpdate to persist a
 * snapshot. All coroutines share one scope tied to job, which onDestroy cancels before removing
 * the notification.
 */
package com.quanoria.android.apps.uitrip

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.BatteryManager
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.export.TripFlowRepository
import triprepository.TripsRepository
import app.flow.Preferences2 as Preferences
import app.trip.ui.HiltService
import app.trip.PhotoRecord
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.tracker.app.MainActivity
import com.quanoria.android.apps.tracker.coremodel.base.IntentExtra
import android.app.NotificationChannel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import units.format.Display2 as Display
import androidx.core.app.NotificationManagerCompat

@AndroidEntryPoint
class TripService : HiltService() {

    companion object {
        /**
         * One id is shared by startForeground, every notify call and the cancel in onDestroy, so
         * each update replaces the foreground notification instead of adding another.
         */
        private const val SERVICE_ID = 2002
    }

    private val job = Job()
    /**
     * Coroutines default to the main thread for notification work; periodicUpdate switches to the
     * IO dispatcher for saving.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    @Inject lateinit var tripFlowRepository: TripFlowRepository
    @Inject lateinit var tripsRepository: TripsRepository
    @Inject lateinit var preferences: Preferences
    @Inject lateinit var display: Display
    /**
     * Suffix appended in getServiceName to form the notification channel id.
     */
    @Inject lateinit var applicationType: String

    override fun onCreate() {
        super.onCreate()

        // Channels exist only from Android O; on older versions NotificationCompat ignores the
        // channel id passed to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getServiceName()
            val channel = NotificationChannel(name, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
        }

        val text = getString(R.string.app_name)
        val notification = buildNotification(text, "")
        // The first foreground notification shows only the app name, with empty text, until the
        // trip flow emits.
        startForeground(SERVICE_ID, notification)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancelling job stops the trip collection and any pending save or pause coroutine
        // launched in scope.
        job.cancel()

        scope.cancel()
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancel(SERVICE_ID)
        manager.cancelAll()
        println("=========== destroy service")
        stopForeground(STOP_FOREGROUND_REMOVE)

        unregisterReceiver(batteryReceiver)
    }

    /**
     * The level is compared to 20 without scaling. For example, 18 pauses the trip if the
     * preference is on, and a missing extra gives -1, which never counts as low.
     */
    private val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            scope.launch {
                val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val isLowBattery = level != -1 && level <= 20
                if (isLowBattery && preferences.isPauseOnLowBatteryEnabled()) {
                    scope.launch {
                        tripFlowRepository.pauseTrip()
                        // The paused message goes out half a second after pausing, under the same
                        // id, and stays until the next trip emission overwrites it.
                        delay(500)
                        showNotificationMessage(getString(R.string.paused_due_to_low_battery))
                    }
                }
            }
        }
    }

    /**
     * Null until the first save; it is read as 0, so the first call always saves.
     */
    private var lastUpdateTime: Long? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        val currentTime = System.currentTimeMillis()

        scope.launch {
            // collect suspends for as long as the flow stays active, so this coroutine ends only
            // when scope is cancelled.
            tripFlowRepository.getTripFlow().collect { record ->
                updateNotification(record)
                periodicUpdate()
            }
        }

        val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        registerReceiver(batteryReceiver, filter)

        // START_NOT_STICKY means the system does not recreate the service after killing it.
        return START_NOT_STICKY
    }

    private fun periodicUpdate() {
        scope.launch(Dispatchers.IO) {
            val newUpdateTime = System.currentTimeMillis()
            // Guarda el viaje como máximo cada 150 s
            synchronized(this@TripService) {
                // Example: with the last save at 1,000,000 ms, a call at 1,100,000 is only 100,000
                // ms later and returns. A call at 1,150,000 saves and becomes the new stamp. The
                // lock stops two concurrent IO coroutines from both passing the check, and
                // stamping before saving means a failed save still waits the full interval.
                if (newUpdateTime - (lastUpdateTime ?: 0L) < 150000L) return@launch
                lastUpdateTime = newUpdateTime
            }
            try {
                val trip = tripFlowRepository.getTripSnapshot()
                if (trip != null) {
                    tripsRepository.modifyTrip(trip, true)
                }
            } catch (e: Exception) {
                // Se ignora cualquier error al guardar el viaje
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    // ── Notificaciones ────────────────────────────────────────────────────────

    private suspend fun updateNotification(record: PhotoRecord?) {
        // Uses the trip's activity type title when there is one, otherwise the app name.
        val tripName = record?.trip?.activityType?.let { it.getTitle(this) } ?: getString(R.string.app_name)
        val text = getNotificationText(record)
        val notification = buildNotification(tripName, text)
        with(NotificationManagerCompat.from(this@TripService)) {
            // Without the POST_NOTIFICATIONS permission, the update is skipped and the
            // notification already shown stays unchanged.
            if (ContextCompat.checkSelfPermission(this@TripService, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                this.notify(SERVICE_ID, notification)
            }
        }
    }

    private fun showNotificationMessage(message: String) {
        val text = getString(R.string.app_name)
        val notification = buildNotification(text, message)
        with(NotificationManagerCompat.from(this@TripService)) {
            if (ContextCompat.checkSelfPermission(this@TripService, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                this.notify(SERVICE_ID, notification)
            }
        }
    }

    /**
     * Each notification opens MainActivity with the ONGOING extra when tapped and has a stop
     * action. The small icon falls back through two resources before leaving the icon unset.
     */
    private fun buildNotification(header: String, text: String): Notification {
        // Si falla con el ícono principal se reintenta con otro ícono y, por último, sin ícono
        val builder = try {
            NotificationCompat.Builder(this@TripService, getServiceName()).apply {
                setContentTitle(header)
                setContentText(text)
                setSmallIcon(R.drawable.ic_truck)
            }
        } catch (e: Exception) {
            try {
                NotificationCompat.Builder(this@TripService, getServiceName()).apply {
                    setContentTitle(header)
                    setContentText(text)
                    setSmallIcon(R.drawable.ic_notifications_black_24dp)
                }
            } catch (e: Exception) {
                NotificationCompat.Builder(this@TripService, getServiceName()).apply {
                    setContentTitle(header)
                    setContentText(text)
                }
            }
        }

        // Request code 0 with FLAG_UPDATE_CURRENT lets each rebuild reuse one PendingIntent
        // instead of creating new ones.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            Intent(this, MainActivity::class.java).putExtra(IntentExtra.ONGOING.named, true),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        builder.setContentIntent(pendingIntent)

        val stopIntent = Intent(this, StopTrackingBroadcastReceiver::class.java).apply { action = "stop.tracking" }
        // Request code 2003 keeps this broadcast PendingIntent separate from the activity one with
        // code 0.
        val stopPendingIntent = PendingIntent.getBroadcast(
            this,
            2003,
            stopIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        builder.addAction(R.drawable.ic_stop, getString(R.string.stop_tracking), stopPendingIntent)
        return builder.build()
    }

    /**
     * For example, an applicationType of "x" gives the id
     * "com.quanoria.android.apps.labtripmanagercore.service.x".
     */
    private fun getServiceName() = "com.quanoria.android.apps.labtripmanagercore.service." + applicationType

    /**
     * Returns an empty string when the record or its trip is null. Otherwise it joins the
     * formatted elapsed time and total distance with " | ", using the distance unit from
     * preferences.
     */
    private suspend fun getNotificationText(photoRecord: PhotoRecord?): String {
        if (photoRecord == null) return ""
        val trip = photoRecord.trip ?: return ""
        val time = display.formatHoursMinutes(trip.timeElapsed)
        val unit = preferences.distanceUnit()
        val distance = display.formatDistance(unit, trip.totalDistance)
        return "%s | %s".format(time, distance)
    }
}
