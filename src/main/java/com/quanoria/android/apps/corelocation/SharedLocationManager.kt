package com.quanoria.android.apps.corelocation

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.location.OnNmeaMessageListener
import android.os.Looper
import com.google.android.gms.internal.play_billing.t_2
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import dev.shreyaspatil.permissionFlow.PermissionFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SharedLocationManager(
        private val context: Context,
        private val appConfig: CoreLocationAppConfig,
        private val scope: CoroutineScope
) {
    private val permissionFlow: PermissionFlow = PermissionFlow.getInstance()
    private val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    private val locationManager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    // becomes true once location permissions are available
    private val permissionGranted = MutableStateFlow(false)

    private var locationCallback: LocationCallback? = null

    /**
     * This is for permission obtained outside the observed permission flow.
     */
    fun onExternalPermissionGranted()
    {
        scope.launch {
            permissionGranted.emit(true)
        }
    }

    /**
     * Duplicate timestamps are dropped. The leading null lets the location stream start before any
     * NMEA message arrives.
     */
    private val _nmeaUpdates: Flow<Pair<String, Long>?> = callbackFlow<Pair<String, Long>?> {
        var listener: OnNmeaMessageListener? = object : OnNmeaMessageListener {
            override fun onNmeaMessage(message: String, timestamp: Long) {
                trySend(message to timestamp)
            }
        }

        t_2.v(javaClass.name, "start nmea")

        try{
            // A failed registration is ignored, so the flow stays open with only the initial null
            // and locations are not blocked.
            locationManager.addNmeaListener(listener as OnNmeaMessageListener, null)
        }
        catch (e: Exception)
        {

        }

        awaitClose {
            try
            {
                t_2.v(javaClass.name, "should cancel location 2")
                locationManager.removeNmeaListener(listener as OnNmeaMessageListener)
            }
            catch (e: Exception)
            {

            }
        }
    }
            .distinctUntilChangedBy { it?.second }
            .onEach { t_2.v(javaClass.name, "got nmea $it") }
            .onStart { emit(null) }

    private val _locationUpdates: Flow<Location> = callbackFlow<Location> {
        val callback = object : LocationCallback(){

            override fun onLocationResult(result: LocationResult) {
                result.lastLocation?.let { trySend(it) }
            }
        }
        // Kept so changeCriteria can re-request with the same callback, which replaces the earlier
        // request for it.
        locationCallback = callback

        t_2.v(SharedLocationManager::class.java.name, "location request init333")

        startUpdates(callback) {
            t_2.v(this@SharedLocationManager.javaClass.name, "location request error")
            close(it)
        }

        awaitClose {
            t_2.v(javaClass.name, "should cancel location")
            fusedLocationClient.removeLocationUpdates(callback)
        }
    }

    /**
     * combine emits only after both sources have emitted, so the NMEA flow's initial null lets the
     * first fix through. After that, every new NMEA message re-emits the latest location.
     */
    private val _locationFlow: Flow<Location> = _locationUpdates
            .combine(_nmeaUpdates) { location, _ -> location }
            .onCompletion {
                t_2.v(javaClass.name, "completion")
                // Cleared once collection ends, so changeCriteria does nothing while no one
                // collects.
                locationCallback = null
            }

    val locationFlow: Flow<Location>
        get() = _locationFlow

    suspend fun getLastKnownLocation(): Location? = suspendCoroutine { continuation ->
        fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
            continuation.resume(location)
        }
    }

    fun changeCriteria()
    {
        locationCallback?.let { callback ->
            scope.launch {
                startUpdates(callback) { }
            }
        }
    }

    // waits until location permissions are granted, then requests updates
    private suspend fun startUpdates(
            callback: LocationCallback,
            onError: (Exception) -> Unit
    ) {
        // The StateFlow replays its current value, so this resumes at once if permission was
        // already granted.
        suspendCoroutine<Unit> { continuation ->
            scope.launch {
                permissionGranted.collect { granted ->
                    if (granted) continuation.resume(Unit)
                }
            }
        }

        // The config values are seconds, so 5 becomes 5000 ms.
        val intervalMs = appConfig.location_interval_sec * 1000L
        val minIntervalMs = appConfig.location_fastest_interval_sec * 1000L
        val locationRequest = LocationRequest.Builder(
                Priority.PRIORITY_BALANCED_POWER_ACCURACY,
                intervalMs
        ).apply {
            setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL)

            // A fastest interval of zero means one update and then stop.
            if (minIntervalMs != 0L)
            {
                setMinUpdateIntervalMillis(minIntervalMs)
            }
            else //no location tracking
            {
                setMaxUpdates(1)
            }
        }.build()

        try
        {
            fusedLocationClient.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
        }
        catch (e: SecurityException)
        {
            // In the location flow this closes it with the exception; changeCriteria ignores it.
            onError(e)
        }
    }

    init {
        scope.launch {
            permissionFlow.getMultiplePermissionState(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            ).collect { state ->
                if (state.allGranted) {
                    permissionGranted.emit(true)
                    // Once both permissions are granted, there is no need to keep observing.
                    cancel()
                }
            }
        }
    }

}
