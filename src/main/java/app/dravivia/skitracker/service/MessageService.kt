/*
 * Receives trip messages from connected wearables, stores each trip and echoes it back.
 * onMessageReceived accepts only the path "/skipal_watch" and parses the bytes with TripParser.
 * For a non-null trip it calls saveTrip, posts a notification that opens MainActivity with the
 * history extra, and sends the trip's message text back on the same path to every connected node.
 * saveTrip works asynchronously, while the notification and the reply run immediately on the
 * calling thread.
 */
package app.dravivia.skitracker.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.dravivia.labtrackercore.core.entities.trip.LABTrip
import app.dravivia.skitracker.BaseApp
import app.dravivia.skitracker.presentation.main.MainActivity
import helpers.TripHelper
import com.fenvinia.tripsbusiness.repository.TripRepository
import modules.AppModule
import di.AppComponent
import di.DaggerComponentFactory
import serialization.TripParser
import settings.Preferences

import com.quanoria.android.apps.skipal.R
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.Wearable
import com.google.android.gms.wearable.WearableListenerService

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.v1_2
import kotlinx.coroutines.z0_2

class MessageService : WearableListenerService() {

    /**
     * Must stay above the init block, because Kotlin runs property initializers and init blocks in
     * declaration order.
     */
    private val component: AppComponent =
        DaggerComponentFactory.builder().appModule(AppModule(BaseApp.instance)).build()

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var tripsRepository: TripRepository

    private val job = v1_2.b(null)
    private val scope = CoroutineScope(z0_2.c().plus(job))

    init {
        // Fills the lateinit preferences and tripsRepository at construction; reading either
        // before this runs would throw UninitializedPropertyAccessException.
        component.inject(this)
    }

    /**
     * Returns at once, so callers cannot assume the trip is stored when this returns.
     */
    private fun saveTrip(trip: LABTrip) {
        scope.launch(z0_2.b()) {
            val tripBo = TripHelper.toTripEntity(
                trip,
                preferences.getUserId()
            )
            // The broadcast below is launched only after this call returns, so listeners never
            // hear of a trip before the insert.
            tripsRepository.insertTrip(tripBo, false)
            // Tell the rest of the app that a new trip was stored
            scope.launch {
                val intent = Intent("app.skitracker.NEW_TRIP")
                LocalBroadcastManager.getInstance(this@MessageService)
                    .sendBroadcast(intent)
            }
        }
    }

    // Sends the text to every connected wearable node, waiting for each delivery
    private fun sendToNodes(s: String) {
        val nodeListTask = Wearable.getNodeClient(applicationContext).connectedNodes
        try {
            // Tasks.await blocks until the node list is ready and throws if that task fails, which
            // the outer catch logs; it also throws on the main thread.
            val nodes = Tasks.await(nodeListTask)
            if (nodes.size > 0) {
                nodes.forEach { node ->
                    val task =
                        Wearable.getMessageClient(applicationContext).sendMessage(
                            node.id,
                            "/skipal_watch",
                            s.toByteArray()
                        )

                    try {
                        // Sends are awaited one node at a time; a failure for one node is logged
                        // here and the loop continues with the next.
                        val result = Tasks.await(task)
                    } catch (e: Exception) {
                        System.out.println("RUN " + e.localizedMessage)
                    }
                }
            }
        } catch (e: Exception) {
            System.out.println("sendToNodes error " + e.localizedMessage)
        }
    }

    private fun showHistoryNotification() {
        val i = Intent(this, MainActivity::class.java)
        i.putExtra("show_history", true)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent and refreshes its
        // extras; FLAG_IMMUTABLE is required when targeting Android 12 or later.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            i,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Below API 26 the helper returns null, so an empty channel id is passed, which
        // NotificationCompat ignores on those versions.
        val b = NotificationCompat.Builder(this, createNotificationChannel2() ?: "")
            .setSmallIcon(R.drawable.notification_location_ic)
            .setContentTitle(getText(R.string.watch_phone_notification_title))
            .setContentText(getText(R.string.watch_phone_notification_desc))
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .build()
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Because the id is fixed, each new trip replaces the previous notification instead of
        // adding another.
        notificationManager.notify(5000, b)
    }

    private fun createNotificationChannel2(): String? {
        val channelId =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val id = "ski_notification_channel"
                val channelName = "Ski notification channel"
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val chan = NotificationChannel(id, channelName, importance)
                chan.description = "Channel"
                val service =
                    (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                service.createNotificationChannel(chan)
                id
            } else {
                null
            }

        return channelId
    }

    override fun onMessageReceived(messageEvent: MessageEvent?) {
        try {
            System.out.println("onMessageReceived 1")
            // With a null event the path is null, and Kotlin's nullable equals returns false, so
            // nothing is done.
            if (messageEvent?.path.equals("/skipal_watch")) {
                System.out.println("onMessageReceived 2")
                val data = messageEvent?.data
                if (data != null) {
                    val trip = TripParser.fromBytes(data)
                    System.out.println("onMessageReceived 3 $trip")
                    // A null parse result skips all three steps; an exception from parsing or from
                    // any step is caught and logged below.
                    if (trip != null) {
                        saveTrip(trip)
                        showHistoryNotification()
                        sendToNodes(trip.toMessage())
                    }
                }
            }
        } catch (e: Exception) {
            System.out.println("onMessageReceived error ${e.localizedMessage}")
        }
    }
}
