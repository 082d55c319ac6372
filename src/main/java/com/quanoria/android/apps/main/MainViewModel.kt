/*
 * Backs the main screen by turning preference, account, trip and location flows into StateFlows
 * the UI observes, and by mapping button presses onto repository and trip-handler calls launched
 * in viewModelScope. The readouts start from placeholder states, and init fills in the altitude
 * unit label. refresh() on each resume starts the altitude and location collectors once, offers an
 * unfinished trip for restoring when none is loaded, and rechecks GPS. The private follow-location
 * and route-visible flags are kept apart: following clears the route, showing the route clears
 * following, and moving the map clears both. An offered trip is settled by restoreTrip or
 * cancelRestore, which archive the trips listed by checkTripsInProgress.
 */
package com.quanoria.android.apps.main

import app.flow2.AccountRepository2
import altitude.AltitudeRepository
import android.content.Context
import android.location.LocationManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.corelocation.TaggedHolder
import com.quanoria.android.apps.datatrip.TripFlowRepositoryImpl
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import com.quanoria.android.apps.uishare.ShareHandlerImpl
import com.quanoria.android.apps.uitrip.TripHandler
import com.quanoria.android.apps.webcam.coremodel.AverageAltitudeType
import units.format.Alerter
import units.format.Display2
import geo.MapPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.flow.Preferences2
import tracking.TrackingSource
import trip.Trip
import trip.TripDetails
import triprepository.TripsRepository
import ui.AverageAltitudeUi
import app.display.LocationCollector
import app.user.data.User
import app.util3.BinaryUtils
import result.SuccessState
import units.format.ValueFormatter
import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import ui.SpeedUi

class MainViewModel(
    internal val preferences: Preferences2,
    accountRepository: AccountRepository2,
    internal val locationSource: TaggedHolder,
    private val altitudeRepository: AltitudeRepository,
    private val tripFlowRepository: TripFlowRepositoryImpl,
    trackingSource: TrackingSource,
    private val tripsRepository: TripsRepository,
    val tripHandler: TripHandler,
    internal val display: Display2,
    private val shareService: ShareHandlerImpl,
    private val alerter: Alerter,
    internal val context: Context
) : ViewModel() {
    private val appName = "skitracker"
    /**
     * Placeholder altitude readout with zero value, empty texts and UNKNOWN_NOT_ACCURATE, exposed
     * read-only as mapState; init swaps in the unit label.
     */
    internal val defaultMapState = MutableStateFlow(
        AverageAltitudeUi(0.0f, "", "", true, AverageAltitudeType.UNKNOWN_NOT_ACCURATE, "")
    )
    /**
     * Placeholder speed readout, exposed read-only as routeState.
     */
    internal val defaultRouteState =
        MutableStateFlow(SpeedUi(0.0f, "", "", "", "", true))
    /**
     * Location handed to addWaypoint by onWaypoint; it stays null until something assigns it.
     */
    var waypointSink: MapPoint? = null
    private val followLocation = MutableStateFlow(true)
    private val routeVisible = MutableStateFlow(false)
    val gpsEnabled = MutableStateFlow(true)

    /**
     * WhileSubscribed(5000) keeps the preference flow alive for five seconds after the last
     * observer leaves; HIKING is shown until the first preference value arrives.
     */
    val activityType: StateFlow<ActivityType> = preferences.activityTypeFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ActivityType.HIKING)
    val mapState: StateFlow<AverageAltitudeUi> = defaultMapState
    val routeState: StateFlow<SpeedUi> = defaultRouteState

    /**
     * appName is fixed to "skitracker", so this compares false, and nothing emits into this flow.
     */
    val boatState: StateFlow<Boolean> = MutableStateFlow(appName == "boat")
    val displayType: StateFlow<TripUIDisplayType> = preferences.tripUiDisplayTypeFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), TripUIDisplayType.MAP)

    // Latest unfinished trip together with its formatted start time, offered for restoring
    val tripSelection = MutableStateFlow<Pair<TripDetails, String>?>(null)

    /**
     * Null unless the account result is a SuccessState whose data is a User, so loading or failed
     * results also map to null.
     */
    val user = accountRepository.userFlow()
        .map { (it as? SuccessState)?.data as? User }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    val hasActiveTrip = tripFlowRepository.getTripFlow()
        .map { it != null }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)
    /**
     * combine re-runs on a trip change or a visibility change, so hiding the route or ending the
     * trip yields null, and route data is built only while both hold.
     */
    val mapRouteData = combine(tripFlowRepository.getTripFlow(), routeVisible) { trip, visible ->
        Pair(trip, visible)
    }
        .map { (trip, visible) -> if (visible && trip != null) BinaryUtils.toMapRouteData(trip, true) else null }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    val isFollowingLocation: StateFlow<Boolean> = followLocation
    /**
     * Unfinished trips, newest first, set by checkTripsInProgress and emptied by restoreTrip or
     * cancelRestore.
     */
    var tripsInProgress: List<Trip> = listOf()

    init {
        viewModelScope.launch {
            // The unit is read before the emit, so the label matches the stored preference;
            // display must also be a ValueFormatter, or the cast below throws.
            val unit = preferences.elevationUnit()
            defaultMapState.emit(
                AverageAltitudeUi(0.0f,
                    "",
                    (display as ValueFormatter).altitudeUnitLabel(unit),
                    true,
                    AverageAltitudeType.UNKNOWN_NOT_ACCURATE, ""
                )
            )
        }
        preferences.elevationUnitFlow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    }

    /**
     * Each launch collects for as long as the scope lives, so every extra call would add two more
     * collectors; refresh calls this only once through the collecting flag.
     */
    fun collect() {
        viewModelScope.launch {
            altitudeRepository.getAverageAltitudeFlow().collect(LocationCollector(this@MainViewModel, 0))
        }
        viewModelScope.launch {
            locationSource.getLocationFlow().collect(LocationCollector(this@MainViewModel, 1))
        }
    }

    fun checkGps() {
        viewModelScope.launch {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            // StateFlow drops a value equal to the current one, so true is set first and false
            // follows after the pause; otherwise a second disabled check would not notify
            // observers.
            gpsEnabled.emit(true)
            if (enabled) {
                return@launch
            }
            // Short pause so the change from true to false is observed
            delay(50)
            gpsEnabled.emit(false)
        }
    }

    fun checkTripsInProgress() {
        viewModelScope.launch {
            // Sorting by date descending makes the first element the newest unfinished trip.
            val trips = tripsRepository.getTripsInProgress().sortedByDescending { it.trip.date }
            tripsInProgress = trips.map { it.trip }
            // With no unfinished trip nothing is offered, and tripSelection keeps its value.
            val latest = trips.firstOrNull() ?: return@launch
            tripSelection.emit(Pair(latest, display.formatDateTime(latest.trip.date.time)))
            println("======== trips in progresss " + latest.trip.date)
        }
    }

    fun restoreTrip(trip: TripDetails) {
        viewModelScope.launch {
            // The offer is cleared before restoring so the prompt disappears at once.
            tripSelection.emit(null)
            tripFlowRepository.restore(trip)
            // Every other unfinished trip is discarded
            tripsInProgress.filter { it.id != trip.trip.id }.forEach {
                tripsRepository.archiveTrip(it)
            }
            tripsInProgress = emptyList()
        }
    }

    fun cancelRestore() {
        viewModelScope.launch {
            tripSelection.emit(null)
            // Declining archives every listed trip, including the one that was offered.
            tripsInProgress.forEach {
                tripsRepository.archiveTrip(it)
            }
            tripsInProgress = emptyList()
        }
    }

    fun onWaypoint(name: String) {
        viewModelScope.launch {
            // Outside a recording the waypoint name is dropped without feedback.
            if (tripHandler.isRecording()) {
                tripHandler.addWaypoint(name, waypointSink)
            }
        }
    }

    fun onSos() {
        viewModelScope.launch {
            val location = locationSource.getLastKnownLocation()
            // Without a last known location an error alert is shown and nothing is shared; a null
            // message from sos also shares nothing.
            if (location == null) {
                alerter.alert(R.string.error, R.string.no_location_available, R.color.error, null)
                return@launch
            }
            val message = shareService.sos(location)
            if (message != null) {
                alerter.share(message)
            }
        }
    }

    fun onActivityType(type: ActivityType) {
        viewModelScope.launch {
            // The preference write feeds activityType, and the repository call applies the type to
            // the current trip flow.
            preferences.setActivityType(type)
            tripFlowRepository.setActivityType(type)
        }
    }

    fun onFollowLocation() {
        viewModelScope.launch {
            routeVisible.value = false
            // Toggles following, for example true to false, and the route is hidden whichever way
            // it goes.
            followLocation.emit(!followLocation.value)
        }
    }

    fun onRoute() {
        viewModelScope.launch {
            followLocation.value = false
            // Pressing route again leaves it visible; it does not toggle.
            if (!routeVisible.value) {
                routeVisible.emit(true)
            }
        }
    }

    fun onMapMove() {
        viewModelScope.launch {
            followLocation.emit(false)
            routeVisible.emit(false)
        }
    }

    fun onTripButton() {
        viewModelScope.launch {
            // With no trip snapshot the state counts as HISTORY, so a press with no trip starts
            // one, while running or paused trips ignore the press.
            val state = tripFlowRepository.getTripSnapshot()?.trip?.state ?: TripState.HISTORY
            // Only start a new trip when none is running or paused
            if (state == TripState.HISTORY) {
                tripHandler.startTrip(false)
            }
        }
    }

    /**
     * Set by refresh so the collectors in collect() start only once per view model.
     */
    private var collecting = false

    /** Fine or coarse location is granted. */
    fun hasLocationPermission(context: Context): Boolean =
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * True only for the fine location grant; coarse alone returns false.
     */
    fun hasPreciseLocation(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** A location grant, fine or coarse alone, starts the location updates. */
    fun onLocationPermissionResult(context: Context, result: Map<String, Boolean>) {
        // Any granted entry is enough; an empty result map starts nothing.
        if (result.values.any { it }) locationSource.onExternalPermissionGranted()
    }

    /**
     * On each resume: with no trip recording an unfinished one is offered, the readouts start
     * collecting once, and the GPS is checked again.
     */
    fun refresh() {
        // Unfinished trips are offered only when the repository holds no trip snapshot.
        if (tripFlowRepository.getTripSnapshot() == null) checkTripsInProgress()
        if (!collecting) {
            collecting = true
            collect()
        }
        // GPS is checked on every refresh, so turning it on or off elsewhere is picked up on
        // resume.
        checkGps()
    }
}
