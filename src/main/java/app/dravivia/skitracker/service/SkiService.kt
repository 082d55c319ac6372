/*
 * Runs the tracker as a foreground service that owns the location, trip, health, address, sensor,
 * elevation and audio-cue managers, and relays their callbacks to one bound ServiceListener.
 * Incoming readings are cached in locationCache, passed to the manager that needs them and
 * forwarded to the UI. Trip changes are also saved through the repositories on an IO coroutine and
 * shown in the ongoing notification. Clients bind through LocalBinder, call setListener, then
 * drive trips with startOrResumeTrip, pauseTrip, resumeTrip and finishTrip; these calls also
 * change how often API elevation is polled. onCreate must build the managers before registering
 * receivers, because the callbacks and receivers use those lateinit fields.
 */
package app.dravivia.skitracker.service

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.location.Location
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.preference.PreferenceManager
import android.util.Log
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.dravivia.labtrackercore.core.const_.ActivityType
import app.dravivia.labtrackercore.core.const_.TripState
import app.dravivia.labtrackercore.core.entities.trip.LABQuickTrip
import app.dravivia.labtrackercore.core.entities.trip.LABTrip
import app.dravivia.labtrackercore.core.entities.trip.LABTripPoint
import app.dravivia.labtrackercore.core.entities.trip.LABWaypoint
import app.dravivia.labtrackercore.module.photo.Photo
import app.dravivia.skitracker.BaseApp
import app.dravivia.skitracker.core.weather.Weather
import app.dravivia.skitracker.framework.addess.AddressCallback
import app.dravivia.skitracker.framework.addess.LABAddressManager
import app.dravivia.skitracker.models.core.Address
import app.dravivia.skitracker.presentation.main.MainActivity
import app.dravivia.skitracker.utils.AudioCuesDistance
import app.dravivia.skitracker.utils.AudioCuesTime
import app.dravivia.skitracker.utils.BitmapEncoder
import app.dravivia.skitracker.utils.DisplayUtils
import app.dravivia.skitracker.utils.LocationCache
import app.dravivia.skitracker.utils.UserPreferences

import com.quanoria.android.apps.ads.lib.android.main.AdvertViewer
import com.quanoria.android.apps.skipal.R
import com.github.kittinunf.fuel.httpDownload
import com.google.android.gms.maps.model.LatLng

import com.fenvinia.tripsbusiness.repository.OfflineMapsRepository
import com.fenvinia.tripsbusiness.repository.PhotosRepository
import com.fenvinia.tripsbusiness.repository.TripRepository

import java.io.File
import java.util.ArrayList
import java.util.ConcurrentModificationException
import java.util.UUID
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.jetbrains.anko.runOnUiThread

import media.MediaPlayerManager
import cues.AudioCuesManager
import tracking.TripManager
import tracking.TripListener
import location.LocationManager
import location.LocationListener
import health.HealthManager
import health.HealthListener
import sensors.SensorManager
import sensors.SensorListener
import elevation.ElevationManager
import elevation.ElevationListener
import apielevation.ApiElevationManager
import apielevation.ApiElevationListener
import weather.WeatherClient
import weather.WeatherCallback
import entities.OfflineMapRequest
import mappers.PhotoMapper
import mappers.TripHelper
import di.DaggerComponentFactory
import modules.AppModule
import prefs.Preferences
import network.NetworkInfo

/**
 * Implements every manager's listener interface itself, so each manager created in initManagers is
 * handed this service as its callback target.
 */
class SkiService : Service(), LocationListener, TripListener, HealthListener, AddressCallback, SensorListener,
    ElevationListener, ApiElevationListener, ConnectivityReceiver.ConnectivityListener {

    /**
     * Holds a single UI listener; setListener replaces it, and passing null silences every
     * forwarded callback because each one is invoked with a safe call.
     */
    private var listener: ServiceListener? = null
    /**
     * Receives map download progress and completion from downloadMap, and is called from the
     * download's progress callback.
     */
    var downloadListener: DownloadProgressListener? = null
    /**
     * Set once in onCreate, before any notification is built, and shared by the foreground
     * notification and later status notifications.
     */
    private lateinit var channelId: String
    private lateinit var locationManager: LocationManager
    private lateinit var tripManager: TripManager
    private lateinit var healthManager: HealthManager
    private lateinit var addressManager: LABAddressManager
    private lateinit var sensorManager: SensorManager
    private lateinit var elevationManager: ElevationManager
    private lateinit var apiElevationManager: ApiElevationManager
    private lateinit var cuesManager: AudioCuesManager
    private lateinit var mediaPlayer: MediaPlayerManager
    /**
     * Holds the accuracy text written in onAccuracyChanged, even though the name suggests a place;
     * notifications append it after the formatted address.
     */
    private var lastLocationName: String? = null
    /**
     * Set to true by markLowBattery when a low battery pauses the trip.
     */
    var paused: Boolean = false
    /**
     * Set by pauseLocation and cleared by resumeLocation, so resumeLocation does nothing unless
     * location was paused first.
     */
    private var locationPaused: Boolean = false
    /**
     * Built at construction time, because the init block below needs it to inject the repository
     * fields before onCreate runs.
     */
    private val component = DaggerComponentFactory.builder().appModule(AppModule(BaseApp.app)).build()
    private val job = Job()
    /**
     * Runs coroutines on the main dispatcher by default, with each repository call switched to IO;
     * cancelling job in onDestroy cancels every coroutine still pending.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main.plus(job))
    /**
     * The foreground notification and showNotification use the same id, so each status update
     * replaces the foreground notification's content instead of adding a second notification.
     */
    private val notificationId = 2001
    private var binder = LocalBinder()
    /**
     * Latest location, address, accuracy, pressure and elevations, written by the callbacks;
     * outside callers can read it but cannot replace it.
     */
    var locationCache = LocationCache()
        private set

    @Inject
    lateinit var tripsRepository: TripRepository

    @Inject
    lateinit var offlineMapsRepository: OfflineMapsRepository

    @Inject
    lateinit var photosRepository: PhotosRepository

    @Inject
    lateinit var networkInfo: NetworkInfo

    @Inject
    lateinit var preferences: Preferences

    /**
     * Reports connectivity changes to onNetworkConnectionChanged; it is registered in
     * registerReceivers and unregistered in unregisterReceivers.
     */
    private var connectivityReceiver = ConnectivityReceiver(this)

    /**
     * Zero lets the first weather request go out on the first location update; onError resets it
     * to zero so the next update retries at once.
     */
    private var lastWeatherRequestTime: Long = 0

    /**
     * Lets in-process clients that bind to the service get the service instance directly and call
     * its public methods.
     */
    inner class LocalBinder : Binder() {
        val service: SkiService
            get() = this@SkiService
    }

    init {
        // Property initializers run in declaration order before this block, so component already
        // exists here; broadcastReceiver and lastTripUpdateTime are declared later and are
        // initialized after it.
        component.inject(this)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    override fun onCreate() {
        super.onCreate()

        // Notification channels exist only from Android O, so older versions skip creating one.
        channelId =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel3(
                    "altimeter_service_notification_channel",
                    getString(R.string.app_name)
                )
            } else {
                ""
            }

        // Order matters: managers must exist before hooks and receivers, because any broadcast
        // that arrives reaches tripManager, healthManager or cuesManager.
        initManagers()
        initHooks()
        registerReceivers(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Each start command promotes the service to the foreground again with the same
        // notification id; START_NOT_STICKY means the system will not recreate the service on its
        // own after killing it.
        startForegroundNotification()
        return Service.START_NOT_STICKY
    }

    override fun onDestroy() {
        // Shuts down in roughly the reverse order of onCreate, and cancels pending coroutines
        // last, so repository work already launched is cancelled only after all input has stopped.
        sensorManager.stop()
        unregisterReceivers(this)
        locationManager.stopUpdates()
        job.cancel()
        super.onDestroy()
    }

    fun requestLocationPermissions(activity: Activity, requestCode: Int) {
        locationManager.requestPermissions(activity, requestCode)
    }

    fun startTrip(requestCode: Int) {
        // Switches API elevation polling to the fast rate before the trip manager starts
        // recording.
        setFastElevationInterval()
        tripManager.startTrip(requestCode)
    }

    fun startOrResumeTrip(requestCode: Int) {
        // Starts a new trip when there is none or the current one is NOT_ACTIVE, resumes it from
        // any other non-ACTIVE state such as PAUSED or AUTOPAUSED, and leaves an ACTIVE trip
        // alone; refreshState runs in every case.
        if (tripManager.currentTrip == null || tripManager.currentTrip
                ?.state == TripState.NOT_ACTIVE) {
            startTrip(requestCode)
        } else if (tripManager.currentTrip!!.state != TripState.ACTIVE) {
            resumeTrip()
        }

        tripManager.refreshState()
    }

    fun finishTrip() {
        tripManager.finishTrip()
    }

    fun synchronize() {
        // Runs the repository sync in a coroutine tied to the service job, so destroying the
        // service cancels a sync still in progress.
        scope.launch(Dispatchers.IO) {
            tripsRepository.synchronize()
        }
    }

    fun setTripDescription(description: String) {
        tripManager.setDescription(description)
    }

    fun isRecording(): Boolean = tripManager.isRecording()

    fun deleteCurrentTrip() {
        // Photos are gathered on the calling thread, from the trip as it is now, before the
        // background delete starts.
        val photoEntities = ArrayList<Photo>()
        tripManager.currentTrip?.let { trip ->
            trip.tripPoints.forEach { lastPoint ->
                lastPoint.photos.forEach {
                    photoEntities.add(it)
                }
            }
        }

        scope.launch(Dispatchers.IO) {

            val photosToDelete = PhotoMapper.toEntities(photoEntities)
            photosRepository.deletePhotos(photosToDelete)

            // currentTrip is read again inside the coroutine, so the trip deleted is the one
            // current when the IO work runs, which may differ from the one whose photos were
            // collected.
            tripManager.currentTrip?.let { trip ->
                val completeTrip = TripHelper.toTripEntity(trip, preferences.userId)
                tripsRepository.deleteTrip(completeTrip)

            }
        }
    }

    fun deletePhoto(photo: Photo) {

        // The stored photo is deleted in the background, while the in-memory copy is removed at
        // once, matched by photoId on every trip point.
        scope.launch(Dispatchers.IO) {

            photosRepository.deletePhotos(listOf(PhotoMapper.toEntity(photo)))
        }

        tripManager.currentTrip?.let { trip ->
            trip.tripPoints.forEach { lastPoint ->
                val photos = lastPoint.photos
                photos.removeAll { it.photoId == photo.photoId }
            }
        }
    }

    fun downloadMap(url : String, countryCode: String? = null) {
        // Maps are stored under offline_maps in the app's private files directory, which is
        // created on first use.
        val offlineMapsDir = File(this.filesDir, "offline_maps")

        if (!offlineMapsDir.exists()) {
            offlineMapsDir.mkdir()
        }

        // The one fixed URL compared here is saved as base.mbtiles; any other URL is named after
        // countryCode, for example "AT.mbtiles", or after a random UUID when no code is given, so
        // each such download gets a new file.
        val mbTilesDatabase = if(url == "https://tiles.example/media/planetz6.mbtiles"){
            "base.mbtiles"
        } else {
            "${countryCode ?: UUID.randomUUID()}.mbtiles"
        }

        val file = File(offlineMapsDir, mbTilesDatabase)

        // Uses Fuel's httpDownload: the destination lambda picks the target file, progress reports
        // bytes read against the total, and response runs when the request ends.
        url.httpDownload()
            .fileDestination { _, _ ->
                file
            }
            .progress { readBytes, totalBytes ->
                val progress = readBytes.toFloat() / totalBytes
                Log.w("Progress", progress.toString())

                // Reaching 100 percent, meaning readBytes is at least totalBytes, is handled here
                // as completion instead of in response.
                if(progress * 100 >= 100F){

                    scope.launch(Dispatchers.IO) {
                        // Registers the downloaded file's path with the offline maps repository.
                        offlineMapsRepository.insertOfflineMap(OfflineMapRequest(file.path))
                    }

                    if(url == "https://tiles.example/media/planetz6.mbtiles") {
                        // After the base map has downloaded, the preference that asks for it is
                        // cleared.
                        val userPrefs = UserPreferences(this@SkiService)
                        userPrefs.shouldDownloadBaseMap = false
                    }

                    downloadListener?.onDownloadCompleted()

                    // Only downloads other than the base map show a completion toast; Anko's
                    // runOnUiThread moves it to the main thread because progress callbacks can
                    // arrive on another thread.
                    if(url != "https://tiles.example/media/planetz6.mbtiles")
                        this@SkiService.runOnUiThread {
                            Toast.makeText(this@SkiService, R.string.map_download_completed, Toast.LENGTH_SHORT)
                                .show()
                        }
                } else {
                    downloadListener?.onDownloadProgress(progress * 100, readBytes, totalBytes)
                }
            }
            .response { request, response, result ->
                Log.w("Request", request.toString())
                Log.w("Response", response.toString())
                Log.w("Result", result.toString())
            }
    }

    fun fetchTrip(): LABTrip {
        // Fetching a trip drops API elevation polling to the medium rate before handing back the
        // trip manager's result.
        setMediumElevationInterval()
        return tripManager.fetchTrip()
    }

    fun getQuickTrip(): LABQuickTrip {
        return tripManager.quickTrip
    }

    fun getActiveTrip(): LABTrip? {
        return tripManager.currentTrip
    }

    fun getPhotoCount(): Int {
        // Adds up the photos on every trip point, for example points holding 2, 0 and 3 photos
        // give 5; with no current trip the result is 0.
        return tripManager.currentTrip?.let { trip ->
            var photosCount = 0
            trip.tripPoints.forEach { lastPoint ->
                photosCount += lastPoint.photos.size
            }
            return photosCount
        } ?: return 0
    }

    fun getTripState(): TripState {
        // Without a current trip this reports NOT_ACTIVE, which matches how the rest of the
        // service treats a missing trip.
        return tripManager.currentTrip?.state ?: TripState.NOT_ACTIVE
    }

    fun setTrip(trip: LABTrip) {
        tripManager.setTrip(trip)
    }

    fun setActivityType(activityType: ActivityType) {
        // The trip stores the enum's ordinal, so reordering ActivityType would change what saved
        // values mean.
        tripManager.currentTrip?.activityType = activityType.ordinal
    }

    fun savePhoto(photo: Photo) {
        // Photos are accepted only while a trip exists and is not NOT_ACTIVE; otherwise the call
        // does nothing.
        tripManager.currentTrip?.let { trip ->
            if (trip.state != TripState.NOT_ACTIVE) {
                if(photo.photoBitmap != null) {
                    // Encoding the bitmap and inserting the photo run on IO, so the photo's byte
                    // array is filled in after this method has returned.
                    this.scope.launch(Dispatchers.IO) {
                        photo.photoByteArray = BitmapEncoder().encode(photo.photoBitmap!!)
                        photosRepository.insertPhotos(listOf(PhotoMapper.toEntity(photo)))
                    }
                }

                // The photo is attached in memory to the most recent trip point; with no points
                // yet it is saved to the repository but not attached.
                if (trip.tripPoints.size > 0) {
                    trip.tripPoints.last().photos.add(photo)
                }
            }
        }
    }

    fun pauseTrip() {
        // Pausing drops API elevation polling to the medium rate, and resumeTrip sets the fast
        // rate again.
        setMediumElevationInterval()
        tripManager.pauseTrip()
    }

    fun resumeTrip() {
        setFastElevationInterval()
        tripManager.resumeTrip()
    }

    fun setFastElevationInterval() {
        // Fast polling every 4 seconds, used when a trip starts or resumes.
        apiElevationManager.setInterval(4000)
    }

    fun setMediumElevationInterval() {
        // Medium polling every 60 seconds, used when a trip is paused or fetched.
        apiElevationManager.setInterval(60000)
    }

    fun setSlowElevationInterval() {
        // Slow polling every 30 minutes.
        apiElevationManager.setInterval(1800000)
    }

    fun setListener(listener: ServiceListener?) {
        this.listener = listener
    }

    private fun registerReceivers(context: Context) {
        // One receiver object handles all five app actions through the local broadcast manager;
        // the battery action is added below on the real context.
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(broadcastReceiver, IntentFilter("app.skitracker.AUDIO_CUES_SETTINGS_CHANGED"))

        LocalBroadcastManager.getInstance(context)
            .registerReceiver(broadcastReceiver, IntentFilter("app.skitracker.STOP_LOCATION_INACTIVE_STATE"))

        LocalBroadcastManager.getInstance(context)
            .registerReceiver(broadcastReceiver, IntentFilter("app.skitracker.START_LOCATION_INACTIVE_STATE"))

        LocalBroadcastManager.getInstance(context)
            .registerReceiver(broadcastReceiver, IntentFilter("broadcast_intent_user_data_updated"))

        LocalBroadcastManager.getInstance(context)
            .registerReceiver(broadcastReceiver, IntentFilter("app.skitracker.NEW_TRIP"))

        // Connectivity changes come from a system broadcast, so this receiver is registered on the
        // service context rather than the local manager.
        this.registerReceiver(connectivityReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))

        val batteryFilter: IntentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // Battery changes are a system broadcast, so the same broadcastReceiver is registered a
        // second time on the context.
        context.registerReceiver(broadcastReceiver, batteryFilter)
    }


    private fun unregisterReceivers(context: Context) {
        // One local unregister call removes all five action filters for broadcastReceiver; the
        // context unregister below removes the battery registration.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver)
        this.unregisterReceiver(connectivityReceiver)
        context.unregisterReceiver(broadcastReceiver)
    }


    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel3(channelId: String, channelName: String): String {
        // Low importance keeps the channel quiet, and private lockscreen visibility hides the
        // notification's content on a secure lock screen.
        val chan =
            NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
        chan.vibrationPattern = longArrayOf(0)
        chan.enableVibration(true)
        chan.enableLights(false)
        chan.lightColor = Color.BLUE
        chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(chan)
        // Returns the id it was given, so onCreate can assign it straight to channelId.
        return channelId
    }

    private fun startForegroundNotification() {
        // Tapping the foreground notification opens MainActivity.
        val intent = Intent(this, MainActivity::class.java)

        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(
                this, 0, intent,
                PendingIntent.FLAG_MUTABLE
            )

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setContentTitle(getText(R.string.app_name))
            .setContentText(getText(R.string.app_name))
            .setSmallIcon(R.drawable.vic_launcher)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)

        val notification: Notification = notificationBuilder.build()

        // Both promotes the service to the foreground and shows the notification, under the id
        // that showNotification later reuses.
        startForeground(notificationId, notification)
    }

    private fun showNotification(content: String) {

        // Status notifications also open MainActivity; FLAG_UPDATE_CURRENT refreshes the existing
        // pending intent for request code 0 instead of creating another.
        val intent = Intent(this, MainActivity::class.java)

        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(
                this, 0, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setContentTitle(getText(R.string.app_name))
            .setContentText(content)
            .setSmallIcon(R.drawable.vic_launcher)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        val notification: Notification = notificationBuilder.build()

        val notificationManager =
            this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Reusing notificationId replaces the foreground notification's text in place.
        notificationManager.notify(notificationId, notification)
    }

    private fun initManagers() {

        // Read once here for the stored pressure and its timestamp.
        val userPreferences = UserPreferences(this)
        val currentTime = System.currentTimeMillis()

        locationManager = LocationManager()
        locationManager.setListener(this)

        // TripManager gets the default shared preferences and a target speed of 10 for its effort
        // calculation.
        tripManager = TripManager(
            targetSpeedForEffort = 10f,
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        )
        tripManager.setListener(this)

        healthManager =
            HealthManager(
                bodyWeight = if (BaseApp.app.config?.weight != null) BaseApp.app.config?.weight!! else 70f,
                activityType = UserPreferences(this).activityType,
                null
            )
        healthManager.setListener(this)

        addressManager = LABAddressManager()
        addressManager.setListener(this)

        sensorManager = SensorManager()
        sensorManager.setListener(this)
        // Sensors start right away, so pressure and acceleration arrive even before any trip
        // begins.
        sensorManager.start(this)

        elevationManager = ElevationManager()
        elevationManager.setListener(this)

        // reuse the stored pressure if it is less than a day old
        if ((currentTime - userPreferences.lastPressureTime) < TimeUnit.DAYS.toMillis(1) && userPreferences.lastPressure != 0F) {
            locationCache.pressure = userPreferences.lastPressure
            elevationManager.updateSeaLevelPressure(userPreferences.lastPressure)
        }

        // All three elevation sources are enabled; the GNSS, API and pressure readings are fed in
        // by the callbacks further down.
        elevationManager.setBarometerEnabled(true)
        elevationManager.setGnssEnabled(true)
        elevationManager.setApiEnabled(true)

        apiElevationManager = ApiElevationManager()
        apiElevationManager.setListener(this)

        mediaPlayer = MediaPlayerManager(this)

        // Runs last so mediaPlayer exists before any cue can play; the cue callbacks are property
        // lambdas already set when the object was built.
        initAudioCues()
    }

    private fun initHooks() {
        initHooksStub()
    }

    private fun initHooksStub() {}

    fun onCreateStub() {}

    /**
     * Turns the stored time and distance cue settings into milliseconds and meters and builds the
     * cue manager from them.
     */
    private fun initAudioCues() {
        val userPrefs = UserPreferences(this)
        val timeCues = userPrefs.audioCuesTime
        val distanceCues = userPrefs.audioCuesDistance

        var interval: Long? = null
        var distance: Float? = null

        // For example EVERY_5_MIN becomes 300,000 ms; any value not listed here leaves interval
        // null, and null is passed on to the cue manager as it is.
        when(timeCues) {
            AudioCuesTime.EVERY_1_MIN -> {
                interval = 60_000
            }
            AudioCuesTime.EVERY_5_MIN -> {
                interval = 300_000
            }
            AudioCuesTime.EVERY_15_MIN -> {
                interval = 900_000
            }
            AudioCuesTime.EVERY_30_MIN -> {
                interval = 1_800_000
            }
            AudioCuesTime.EVERY_HOUR -> {
                interval = 3_600_000
            }
        }

        // For example EVERY_2_KM becomes 2,000 m; any value not listed leaves distance null.
        when(distanceCues) {
            AudioCuesDistance.EVERY_100_M -> {
                distance = 100F
            }
            AudioCuesDistance.EVERY_200_M -> {
                distance = 200F
            }
            AudioCuesDistance.EVERY_500_M -> {
                distance = 500F
            }
            AudioCuesDistance.EVERY_1_KM -> {
                distance = 1_000F
            }
            AudioCuesDistance.EVERY_2_KM -> {
                distance = 2_000F
            }
            AudioCuesDistance.EVERY_5_KM -> {
                distance = 5_000F
            }
            AudioCuesDistance.EVERY_10_KM -> {
                distance = 10_000F
            }
        }

        // The cue manager calls back into the two lambdas below, which play sounds through
        // mediaPlayer.
        cuesManager = AudioCuesManager(interval, distance, onAudioCueTime, onAudioCueDistance)
    }


    /**
     * Applies the same mapping as initAudioCues to the existing cue manager; it runs when the
     * audio cue settings broadcast arrives.
     */
    private fun updateAudioCues(){
        val userPrefs = UserPreferences(this)
        val timeCues = userPrefs.audioCuesTime
        val distanceCues = userPrefs.audioCuesDistance

        var interval: Long? = null
        var distance: Float? = null

        when(timeCues) {
            AudioCuesTime.EVERY_1_MIN -> {
                interval = 60_000
            }
            AudioCuesTime.EVERY_5_MIN -> {
                interval = 300_000
            }
            AudioCuesTime.EVERY_15_MIN -> {
                interval = 900_000
            }
            AudioCuesTime.EVERY_30_MIN -> {
                interval = 1_800_000
            }
            AudioCuesTime.EVERY_HOUR -> {
                interval = 3_600_000
            }
        }

        when(distanceCues) {
            AudioCuesDistance.EVERY_100_M -> {
                distance = 100F
            }
            AudioCuesDistance.EVERY_200_M -> {
                distance = 200F
            }
            AudioCuesDistance.EVERY_500_M -> {
                distance = 500F
            }
            AudioCuesDistance.EVERY_1_KM -> {
                distance = 1_000F
            }
            AudioCuesDistance.EVERY_2_KM -> {
                distance = 2_000F
            }
            AudioCuesDistance.EVERY_5_KM -> {
                distance = 5_000F
            }
            AudioCuesDistance.EVERY_10_KM -> {
                distance = 10_000F
            }
        }

        // Both setters are always called, so a setting whose value is not listed passes null to
        // the cue manager.
        cuesManager.setTimeInterval(interval)
        cuesManager.setDistanceInterval(distance)
    }

    private val onAudioCueTime: () -> Unit = {
        playTimeCue()
    }

    private val onAudioCueDistance: () -> Unit = {
        playDistanceCue()
    }

    private fun playDistanceCue() {
        mediaPlayer.playDistanceCue()
    }

    private fun playTimeCue() {
        mediaPlayer.playTimeCue()
    }

    /**
     * Stops location and sensor updates only when there is no trip or it is NOT_ACTIVE, so a
     * broadcast never stops tracking during a trip.
     */
    private fun pauseLocation(){
        try {
            if (tripManager.currentTrip == null || tripManager.currentTrip
                    ?.state == TripState.NOT_ACTIVE) {
                locationManager.stopUpdates()
                if (sensorManager.isRunning()) {
                    sensorManager.stop()
                }

                // Recorded so resumeLocation knows there is something to restart.
                locationPaused = true

                println("-------------------- Location paused")

                // Builds text such as "<last location label>: <place>, <accuracy text>", leaving
                // out whichever part is missing.
                var content = ""
                if (locationCache.address != null) {
                    val place = DisplayUtils().formatAddress(locationCache.address!!)
                    content = if (lastLocationName != null) {
                        val address = "$place, $lastLocationName"
                        "${getString(R.string.last_location)}: $address"

                    } else {
                        "${getString(R.string.last_location)}: $place"
                    }
                } else {
                    val address = lastLocationName?:""
                    content = "${getString(R.string.last_location)}: $address"
                }

                showNotification(content)
            }
        } catch (e: Exception){

        }
    }

    private fun markLowBattery(){
        // Sets the flag and tells the UI before the receiver goes on to call pauseTrip.
        paused = true
        listener?.onLowBatteryPause()
    }

    private fun resumeLocation(){
        try {
            // Updates are restarted only when no trip is running; the flag is cleared either way,
            // so a second resume call does nothing.
            if (locationPaused) {
                if (tripManager.currentTrip == null || tripManager.currentTrip
                        ?.state == TripState.NOT_ACTIVE
                ) {
                    locationManager.startUpdates(this)
                    if (!sensorManager.isRunning()) {
                        sensorManager.start(this)
                    }
                }

                locationPaused = false

                println("-------------------- Location active")
            }
        } catch (e: Exception){

        }
    }

    override fun onPressureChanged(hPa: Float, isStable: Boolean) {
        listener?.onPressureChanged(hPa, isStable)
    }

    override fun onAccuracyChanged(accuracy: Float) {
        // The accuracy is cached and forwarded before the early return below, so the UI gets it
        // even during a trip.
        locationCache.accuracy = accuracy
        listener?.onAccuracyChanged(accuracy)

        // This formatted accuracy is what the notifications call the last location name.
        lastLocationName = DisplayUtils().displayAccuracy(this, accuracy).toString()

        // While a trip exists and is not NOT_ACTIVE, the notification shows trip figures from
        // onTimeUpdated and onTripUpdated, so address text is not shown.
        if(tripManager.currentTrip != null && tripManager.currentTrip?.state != TripState.NOT_ACTIVE)
            return

        var content = ""
        if (locationCache.address != null) {
            val place = DisplayUtils().formatAddress(locationCache.address!!)
            content = if (lastLocationName != null) {
                val address = "$place, $lastLocationName"
                address
            } else {
                "$place"
            }
        } else {
            // With no address yet, the accuracy text alone becomes the notification content.
            content = lastLocationName?:return
        }

        showNotification(content)
    }

    override fun onDistanceChanged(distance: Float) {
        listener?.onDistanceChanged(distance)
    }

    override fun onDistanceAndSpeedChanged(distance: Float, avgSpeed: Float) {
        listener?.onDistanceAndSpeedChanged(distance, avgSpeed)
    }

    override fun onHorizontalAcceleration(horizontalAcceleration: Float) {
        listener?.onHorizontalAcceleration(horizontalAcceleration)
    }

    override fun onGnssElevationChanged(elevationGNSS: Float) {
        // GNSS elevation goes to the elevation manager first and is then forwarded to the UI.
        elevationManager.updateGnssElevation(elevationGNSS)
        listener?.onGnssElevationChanged(elevationGNSS)
    }

    override fun onLocationUpdated(location: Location) {

        locationCache.location = location

        // The position is forwarded before any processing, so the map moves even if later steps
        // have nothing to do.
        listener?.onPositionChanged(LatLng(location.latitude , location.longitude))

        // without a sea level pressure, ask the weather service at most every 5 minutes
        if (elevationManager.seaLevelPressure == null && (System.currentTimeMillis() - lastWeatherRequestTime >= TimeUnit.MINUTES.toMillis(5))) {
            // The timestamp is set before the request goes out, so updates arriving while it is in
            // flight do not send another; for example a request at t=0 s blocks new ones until
            // t=300 s.
            lastWeatherRequestTime = System.currentTimeMillis()
            WeatherClient().fetchWeather(location.latitude, location.longitude, object : WeatherCallback {
                override fun onSuccess(weather: Weather) {
                    val hpa = weather.getPressureInHpa()
                    // A response without pressure leaves the sea level pressure null, so another
                    // request goes out once five minutes have passed.
                    if (hpa != null) {
                        elevationManager.updateSeaLevelPressure(hpa.toFloat())
                    }
                }

                override fun onError() {
                    lastWeatherRequestTime = 0
                }
            })
        }

        // The trip manager and the address lookup get every location, whether a trip is running or
        // not.
        tripManager.updateLocation(location)
        addressManager.refreshAddress(this, location)

        // API elevation is asked for only while the network is connected;
        // onNetworkConnectionChanged asks again for the cached location when the connection
        // returns.
        if (networkInfo.isConnected()){
            apiElevationManager.requestElevation(location.latitude, location.longitude, false)
        }
    }

    override fun onQuickTripStarted(quickTrip: LABQuickTrip) {
    }

    override fun onQuickTripUpdated(quickTrip: LABQuickTrip) {
        listener?.onQuickTripUpdated(quickTrip)
    }

    override fun onTripStateChanged(tripState: TripState) {
        listener?.onTripStateChanged(tripState)
        // Each state plays its own sound; ACTIVE and NOT_ACTIVE also toggle BaseApp's enabled flag
        // and load or show the interstitial ad.
        when (tripState) {
            TripState.ACTIVE -> {
                mediaPlayer.playTripStarted()
                BaseApp.app.setEnabled(true)
                AdvertViewer.getInstance().loadInterstitial()
            }

            TripState.NOT_ACTIVE -> {
                mediaPlayer.playTripFinished()
                BaseApp.app.setEnabled(false)
                AdvertViewer.getInstance().showInterstitial()
                // After a trip finishes, the notification falls back to the cached address, or the
                // app name when none is known.
                showNotification(
                    if (locationCache.address != null) DisplayUtils().formatAddress(
                        locationCache.address!!
                    ) else getString(R.string.app_name)
                )
            }

            TripState.PAUSED -> {
                mediaPlayer.playTripPaused()
            }
            TripState.AUTOPAUSED -> {
                mediaPlayer.playTripPaused()
            }
            else -> {
            }
        }
    }

    override fun onAddressUpdated(address: Address) {

        println("----- onAddressUpdated $address")

        // The address is cached before the trip check, so pauseLocation and the other
        // notifications can use it later.
        locationCache.address = address
        listener?.onAddressUpdated(address)

        if(tripManager.currentTrip != null && tripManager.currentTrip?.state != TripState.NOT_ACTIVE)
            return

        val place = DisplayUtils().formatAddress(address)
        var content = ""

        // This local name hides the address parameter and holds the accuracy text from
        // lastLocationName.
        val address = lastLocationName
        if (address != null) {
            val addressContent = "$place, $address"
            content = addressContent
        } else {
            content = "$place"
        }

        showNotification(content)
    }

    override fun onApiElevationChanged(elevationAPI: Float) {
        // API elevation is passed to the elevation manager and also kept in the cache.
        elevationManager.updateApiElevation(elevationAPI)
        locationCache.apiElevation = elevationAPI
        listener?.onApiElevationChanged(elevationAPI)
    }

    override fun onQnhChanged(qnh: Float) {
        listener?.onQnhChanged(qnh)
    }

    override fun onTimeUpdated(movingTime: Long, stationaryTime: Long) {
        listener?.onTimeUpdated(movingTime, stationaryTime)
        // The cue manager uses moving time, not stationary time, to decide when a time cue is due.
        cuesManager.updateTime(movingTime)
        // Rebuilds the notification on every time tick; buildNotificationText needs a current trip
        // to exist.
        showNotification(buildNotificationText())
    }

    override fun onVerticalAcceleration(verticalAcceleration: Float) {
        listener?.onVerticalAcceleration(verticalAcceleration)
    }

    override fun onQuickTripStateChanged(quickTripState: TripState) {
        listener?.onQuickTripStateChanged(quickTripState)
    }

    override fun onTripUpdated(trip: LABTrip) {
        listener?.onTripUpdated(trip)

        val now = System.currentTimeMillis()
        val thresholdMillis = TimeUnit.MINUTES.toMillis(2)

        // Saves the trip at most once every two minutes; lastTripUpdateTime starts at construction
        // time, so an update 90 s after creation is not saved and one at 130 s is.
        if(now - lastTripUpdateTime >= thresholdMillis) {
            this.lastTripUpdateTime = now
            this.scope.launch(Dispatchers.IO) {
                try {
                    // The trip is converted on the IO thread while other code may still change its
                    // lists; if that conversion fails with ConcurrentModificationException, this
                    // save is skipped and the next one waits for another two-minute window.
                    val completeTrip = TripHelper.toTripEntity(trip, preferences.userId)
                    tripsRepository.updateTrip(completeTrip, true)
                } catch (e: ConcurrentModificationException) {
                    // ignored
                }
            }
        }

        // The health manager, the distance cues and the notification are updated on every trip
        // update, not only when it is saved.
        healthManager.updateTrip(trip)
        cuesManager.updateDistance(trip.totalDistance)
        showNotification(buildNotificationText())
    }

    override fun onNetworkConnectionChanged(connected: Boolean) {
        if(connected) {
            Log.d("ConnectivityTest", "onNetworkConnectionChanged CONNECTED")
            // GNSS elevation is cleared on both connect and disconnect.
            elevationManager.updateGnssElevation(null)

            locationCache.location?.let {
                // On reconnect, API elevation is asked for the last cached location, if there is
                // one, passing true where onLocationUpdated passes false.
                apiElevationManager.requestElevation(it.latitude, it.longitude, true)
            }

        } else {
            Log.d("ConnectivityTest", "onNetworkConnectionChanged NOT CONNECTED")
            elevationManager.updateGnssElevation(null)
        }
    }

    override fun onNewTripStarted(trip: LABTrip) {
        this.scope.launch(Dispatchers.IO) {
            // A new trip is inserted right away, without the two-minute limit that onTripUpdated
            // applies.
            val completeTrip = TripHelper.toTripEntity(trip, preferences.userId)
            tripsRepository.insertTrip(completeTrip, true)
        }
        healthManager.updateTrip(trip)
        // Resets the distance shown in the UI to zero for the new trip.
        listener?.onDistanceChanged(0F)
    }

    override fun onSensorVerticalAcceleration(verticalAcceleration: Float) {
        // Sensor vertical acceleration goes to the elevation manager as well as to the UI.
        elevationManager.updateVerticalAcceleration(verticalAcceleration)
        listener?.onSensorVerticalAcceleration(verticalAcceleration)
    }

    override fun onQuickTripFinished(quickTrip: LABQuickTrip) {
    }

    override fun onWaypointAdded(waypoint: LABWaypoint) {
    }

    override fun onTripPointAdded(tripPoint: LABTripPoint) {
        // Each new trip point is passed to the health manager.
        healthManager.addTripPoint(tripPoint)
    }

    override fun onSpeedChanged(speed: Float) {
        // Speed goes only to the trip manager; the UI is not told from here.
        tripManager.updateSpeed(speed)
    }

    override fun onElevationChanged(elevation: Float) {
        // The combined elevation is cached, recorded by the trip manager and forwarded, in that
        // order.
        locationCache.elevation = elevation
        tripManager.updateElevation(elevation)
        listener?.onElevationChanged(elevation)
    }

    /**
     * A single receiver handles both local app broadcasts and the system battery broadcast,
     * picking its branch by the intent's action.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "app.skitracker.AUDIO_CUES_SETTINGS_CHANGED" -> {
                    updateAudioCues()
                }

                "app.skitracker.STOP_LOCATION_INACTIVE_STATE" -> {
                    pauseLocation()
                }

                "app.skitracker.START_LOCATION_INACTIVE_STATE" -> {
                    resumeLocation()
                }

                Intent.ACTION_BATTERY_CHANGED -> {
                    // A missing level extra gives -1 and is ignored.
                    val batteryLevel = intent.getIntExtra("level", -1)

                    if (batteryLevel != -1) {
                        // The level is compared with 20 as it arrives; the pause happens only when
                        // the user enabled pause on low battery and the trip is ACTIVE, so paused
                        // or finished trips are left alone.
                        if (batteryLevel <= 20) {
                            if (UserPreferences(this@SkiService).pauseOnLowBattery) {
                                tripManager.currentTrip?.let {
                                    if (it.state == TripState.ACTIVE) {
                                        markLowBattery()
                                        pauseTrip()
                                    }
                                }
                            }
                        }
                    }
                }

                "app.skitracker.NEW_TRIP" -> {
                }

                "broadcast_intent_user_data_updated" -> {
                    // The 70 kg default is never used here, because the extra is read only after
                    // hasExtra confirms it is present.
                    if (intent.hasExtra("weight")) {
                        val weight = intent.getFloatExtra("weight", 70f)
                        healthManager.updateWeight(weight)
                    }
                }

                else -> {
                }
            }
        }
    }
    private fun buildNotificationText(): String {
        val displayUtils = DisplayUtils()
        // Expects a current trip; both callers run only after the trip manager has reported a trip
        // update or a time tick.
        val trip = tripManager.currentTrip!!
        // Activity types not listed here are labelled as skiing.
        val activityName = when(UserPreferences(this).activityType) {
            ActivityType.WALKING -> getString(R.string.walking)
            ActivityType.RUNNING -> getString(R.string.running)
            ActivityType.SKITOURING -> getString(R.string.ski_touring)
            ActivityType.SNOWBOARDING -> getString(R.string.snowboarding)
            ActivityType.SPLITBOARDING -> getString(R.string.splitboarding)
            else -> getString(R.string.skiing)
        }

        // Despite the names, the first value is the formatted elapsed time and the second the
        // formatted total distance, giving text such as "<activity> | <time> | <distance>".
        val verticalDistance = displayUtils.displayTime(trip.timeElapsed).toString()
        val velocity = displayUtils.displayDistance(this, trip.totalDistance).toString()
        return String.format("%s | %s | %s", activityName, verticalDistance, velocity)
    }

    /**
     * Initialized when the service is built, so the first two-minute save window in onTripUpdated
     * counts from construction, not from the first update.
     */
    private var lastTripUpdateTime: Long = System.currentTimeMillis()
}
