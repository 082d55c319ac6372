/*
 * Shares one stream of device locations, with altitude replaced by the value from GGA NMEA
 * sentences once one has been parsed. Fused provider updates and platform NMEA messages each
 * arrive through a callbackFlow. The location side is shared in the class scope, and combine pairs
 * each location with the latest altitude. changeCriteria rebuilds the request settings and
 * requests updates again for the listener that the running location producer stores.
 */
package com.quanoria.android.apps.corelocation

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.location.OnNmeaMessageListener
import android.os.Looper
import kotlin.coroutines.CoroutineContext as AppContext
import app.handlers.ContextElement
import com.google.android.gms.location.LocationListener as LocationListenerHolder
import com.google.android.gms.internal.play_billing.t_2
import com.google.android.gms.location.LocationRequest
import com.quanoria.android.apps.corelocation.model.LocationFetchType
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class SharedLocationManager(private val context: Context,
                            appContext: AppContext
)
{

    /**
     * Set by locationFlow on each emission and cleared by the init collector whenever activeState
     * is false.
     */
    var lastLocation: Location? = null
    private var lastPair: Pair<*,*>? = null
    /**
     * Listener of the running location producer, kept so changeCriteria can request again with it;
     * null when no producer runs.
     */
    private var listener: LocationListenerHolder? = null

    private val scope = CoroutineScope(appContext + SupervisorJob() + ContextElement(2))
    // Built next to the main scope, not used afterwards
    private val secondaryScope = CoroutineScope(appContext + SupervisorJob() + ContextElement(3))
    private val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
    private val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Default request: balanced power, a 3600000 ms interval and no updates closer than 600000 ms
     * apart. startUpdates reads this field on each request.
     */
    private var locationRequest = LocationRequest.Builder(
        Priority.PRIORITY_BALANCED_POWER_ACCURACY, 3600000L)
            .setMinUpdateIntervalMillis(600000L)
        .build()
    /**
     * Starts false, so the init collector clears lastLocation at once. A StateFlow skips equal
     * values, so repeated true emissions do not reach the collector again.
     */
    private val activeState = MutableStateFlow(false)

    init {
        scope.launch {
            activeState.collect { active ->
                if (!active) lastLocation = null
            }
        }
    }

    /**
     * Returns the tenth comma field of a $GPGGA sentence as a Float, or null for other sentence
     * types, short or empty fields. Example:
     * "$GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,545.4,M" gives parts[9] = "545.4", so it
     * returns 545.4f.
     */
    fun parseAltitude(nmeaSentence: String): Float? {
        if (!nmeaSentence.startsWith("\$")) return null

        val parts = nmeaSentence.split(",")

        if (parts.isEmpty()) return null

        // A non-numeric field throws NumberFormatException, which is caught, so the result is null
        // and the NMEA flow keeps running.
        try {
            when {
                parts[0].startsWith("\$GPGGA") -> {
                    // GPS fix data - altitude is field 9
                    if (parts.size >= 10 && parts[9].isNotEmpty()) {
                        t_2.v("nmeaupdatess", "got nmea from nmea gpgga " + parts[9].toDouble().toFloat())
                        return parts[9].toDouble().toFloat()
                    }
                }
            }
        } catch (e: Exception) {
        }

        return null
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    val locationFlow = run {
        // NMEA producer: altitude from the sentences, null until the first one is parsed
        val collectNmeaFlow = callbackFlow {
            // trySend never blocks the platform callback. A sentence is dropped if the channel
            // cannot take it. The sentences come on the main looper, as the flow may be collected on
            // a thread without one.
            val nmeaListener = OnNmeaMessageListener { message, timestamp ->
                trySend(Pair(message, timestamp))
            }
            locationManager.addNmeaListener(nmeaListener, Handler(Looper.getMainLooper()))
            awaitClose { locationManager.removeNmeaListener(nmeaListener) }
        }
            .distinctUntilChangedBy { it.first }
            .mapLatest { parseAltitude(it.first) }
            .filter { it != null }
            .onStart { emit(null) }

        // Location producer
        val collectLocationFlow = callbackFlow {
            val locationListener = LocationListenerHolder { location -> trySend(location) }
            listener = locationListener
            // A failed request closes this flow with that exception, which ends the shared
            // upstream.
            startUpdates(locationListener) { close(it as? Throwable) }
            awaitClose {
                fusedLocationClient.removeLocationUpdates(locationListener)
                // The identity check keeps the listener of a newer producer that has replaced this
                // one.
                if (listener === locationListener) listener = null
            }
        }
            .shareIn(scope, SharingStarted.WhileSubscribed(5000L), 1)

        // shareIn keeps updates running for 5000 ms after the last subscriber leaves and replays
        // the latest location. Location(location) copies it, so the shared instance seen by other
        // collectors is left unchanged.
        combine(collectLocationFlow, collectNmeaFlow) { location, nmeaAltitude ->
            if (nmeaAltitude != null) {
                Location(location).apply { altitude = nmeaAltitude.toDouble() }
            } else {
                location
            }
        }
            .onEach { location -> lastLocation = location }
    }

    /**
     * Suspends until a coroutine in scope resumes it, then requests updates on the main looper. A
     * failure goes to callback; success reports nothing.
     */
    suspend fun startUpdates(listener : LocationListenerHolder, callback: (Any?) -> Unit) {
        t_2.v(SharedLocationManager::class.java.name, "start locaiton44 updated with ${locationRequest.interval}")
        suspendCoroutine { continuation ->
            scope.launch {
                continuation.resume(Unit)
            }
        }
        t_2.v(javaClass.name, "start locaiton updated 444")

        fusedLocationClient.requestLocationUpdates(locationRequest, listener, Looper.getMainLooper())
                            .addOnFailureListener { exception -> callback(exception) }
    }

    /**
     * The emit runs in scope, so this returns before the state changes.
     */
    fun onExternalPermissionGranted()
    {
        scope.launch {
            activeState.emit(true)
        }
    }

    /**
     * Resolves with null if there is no location or the task fails, so it does not throw.
     */
    suspend fun getLastKnownLocation(): Location? = suspendCoroutine { continuation ->
        fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
            continuation.resume(location)
        }.addOnFailureListener { continuation.resume(null) }
    }

    /**
     * The next request uses the criteria's interval and distance; while updates run, the listener is
     * requested again, which replaces its earlier request.
     */
    fun changeCriteria(criteria: LocationFetchType)
    {
        val c = criteria.criteria
        // High accuracy takes precedence over power save when both are set.
        val priority = if (c.withHighAccuracy) Priority.PRIORITY_HIGH_ACCURACY
            else if (c.powerSave) Priority.PRIORITY_LOW_POWER else Priority.PRIORITY_BALANCED_POWER_ACCURACY
        locationRequest = LocationRequest.Builder(priority, c.interval)
            .setMinUpdateDistanceMeters(c.smallestDisplacement)
            .build()
        listener?.let { listener ->
            scope.launch {
                // The empty callback means a failed request made again here does not close the
                // flow.
                startUpdates(listener) { }
            }
        }
    }
}
