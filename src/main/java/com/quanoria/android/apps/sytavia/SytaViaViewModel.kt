/*
 * Holds the state of the ongoing trip screen. uiState combines the recorded trip, the chosen
 * display type, the follow and route flags and the user's units, and sytaViaUi turns each
 * combination into one SytaViaUI. Only the grid or boat figures that the display type needs are
 * built. obtaNo and gpsDetails are separate streams for the quick ride and the GPS panel. Most
 * user actions either flip the local follow and route flags or launch a call on the trip
 * repository, trip handler or preferences in viewModelScope. A waypoint needs onGetWaypointPoint
 * to run before onWaypoint.
 */
package com.quanoria.android.apps.sytavia

import android.content.Context
import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import altitude.AltitudeRepository
import app.export.TripFlowRepository
import app.flow.Preferences2
import app.sytavia.presentation.TripStatsCollector
import app.trip.PhotoRecord
import app.trip.ui.TripCardDefaults
import app.util3.BinaryUtils
import app.weather.WeatherRepository
import com.quanoria.android.apps.corelocation.TaggedHolder
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.tracker.coredatastore.PreferencesStore
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.tracker.coremodel.trip.DataItemType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import com.quanoria.android.apps.uishare.ShareHandlerImpl
import com.quanoria.android.apps.uitrip.TripHandler
import items.ActivityData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import mapdisplay.MapDisplay
import ne.LastPoint
import triprepository.TripsRepository
import ui.model.BoatUI
import ui.model.GpsDetailsUI
import ui.model.GridAdvancedUI
import ui.model.GridBasicUI
import ui.model.ObtaNoUI
import ui.model.SytaViaUI
import units.format.Alerter
import units.format.Display2
import units.format.ValueFormatter
import java.util.UUID

/**
 * The ongoing trip's screen: the trip being recorded with its figures in the user's units, in the
 * display type set (map, grids or boat), the quick ride, the GPS details, and the trip's controls.
 */
class SytaViaViewModel(
    val preferences: Preferences2,
    private val tripFlowRepository: TripFlowRepository,
    private val locationHelper: TaggedHolder,
    private val altitudeRepository: AltitudeRepository,
    private val weatherRepository: WeatherRepository,
    private val tripHandler: TripHandler,
    private val uiShare: ShareHandlerImpl,
    private val tripsRepository: TripsRepository,
    private val alerter: Alerter,
    val display: Display2,
    private val context: Context,
) : ViewModel() {
    /**
     * Starts true to match uiState's initial value. This flag and routeVisible change only through
     * the map actions below.
     */
    private val followLocation = MutableStateFlow(true)
    private val routeVisible = MutableStateFlow(false)
    private val closeScreenState = MutableStateFlow(false)
    /**
     * Holds the point captured by onGetWaypointPoint and is null until then. It is kept after
     * onWaypoint, so a second waypoint without a new capture reuses the same point.
     */
    private var waypointSink: LastPoint? = null

    /** True once the trip is discarded: the screen closes. */
    val closeScreen: StateFlow<Boolean> = closeScreenState

    /**
     * preferences must be a PreferencesStore: the cast runs when the view model is built and
     * throws ClassCastException otherwise. The boat's speed unit comes from a setting of its own,
     * apart from speedUnitFlow. combine emits nothing until all four flows have emitted once.
     */
    private val units = combine(
        preferences.distanceUnitFlow, preferences.elevationUnitFlow, preferences.speedUnitFlow, (preferences as PreferencesStore).setting<SpeedUnit>(20),
    ) { distance, elevation, speed, boatSpeed -> Units(distance, elevation, speed, boatSpeed) }

    /** The user's units; the boat's speed has a unit of its own. */
    private data class Units(val distance: Unit, val elevation: Unit, val speed: Unit, val boatSpeed: SpeedUnit)

    /**
     * WhileSubscribed(5000) keeps the upstream flows running for five seconds after the last
     * collector stops, so a brief gap such as a configuration change does not restart them. Before
     * the first combined value, collectors see a state with no trip: map display, following on,
     * metric units and km/h for the boat.
     */
    val uiState: StateFlow<SytaViaUI> = combine(
        tripFlowRepository.getTripFlow(), preferences.tripUiDisplayTypeFlow, followLocation, routeVisible, units,
    ) { record, displayType, follow, route, units -> sytaViaUi(record, displayType, follow, route, units) }
        .stateIn(
            viewModelScope, SharingStarted.WhileSubscribed(5000),
            sytaViaUi(null, TripUIDisplayType.MAP, true, false, Units(Unit.METRIC, Unit.METRIC, Unit.METRIC, SpeedUnit.KM_H)),
        )

    /** The quick ride under way with its figures, null while none is. */
    val obtaNo: StateFlow<ObtaNoUI?> = flow { tripFlowRepository.getObtaNoFlow().collect(TripStatsCollector(this, this@SytaViaViewModel)) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /** The position, its accuracy and the altitudes, each with its title. */
    val gpsDetails: Flow<GpsDetailsUI> = combine(locationHelper.getLocationFlow(), altitudeRepository.getAverageAltitudeFlow()) { location, altitude ->
        val unit = preferences.elevationUnit()
        // Both units are read from preferences on each emission, so a unit change appears at the
        // next location or altitude update. This uses the general speed unit, not the boat's.
        gpsDetails(location, display.formatElevation(unit, altitude.value), display.formatSpeed(preferences.speedUnit(), location.speed, null))
    }

    /** The map under the trip: its route, followed while following is on. */
    val mapDisplay = MapDisplay(uiState)

    private fun sytaViaUi(
        record: PhotoRecord?,
        displayType: TripUIDisplayType,
        follow: Boolean,
        route: Boolean,
        units: Units,
    ): SytaViaUI {
        // Only the first three components are taken here; boatSpeed is read from units where the
        // boat figures are built.
        val (distanceUnit, elevationUnit, speedUnit) = units
        val cards = TripCardDefaults.defaultTripCardData
        // Returns null when there is no record, and the lists below drop nulls with mapNotNull, so
        // without a trip the top and bottom rows are empty. Every card entry passed here must be a
        // DataItemType, or the cast throws.
        fun item(type: Any?): ActivityData? =
            record?.let { display.buildItem(type as DataItemType, it, distanceUnit, speedUnit, elevationUnit) }
        val simple = cards.ongoingSimpleGridData
        val advanced = cards.ongoingAdvancedGridData
        // Without a record, the id is UUID(0, 0), the activity SKIING and the state HISTORY. At
        // most one of the advanced, simple and boat parts is built, matching the display type, and
        // MAP builds none of them. For example, SIMPLE with a record gives a GridBasicUI and null
        // for the other two.
        return SytaViaUI(
            record?.trip?.id ?: UUID(0, 0),
            displayType,
            follow,
            if (route && record != null) BinaryUtils.toMapRouteData(record, true) else null,
            cards.ongoingTopData.mapNotNull(::item),
            cards.ongoingBottomData.mapNotNull(::item),
            null,
            distanceUnit,
            elevationUnit,
            speedUnit,
            record?.trip?.activityType ?: ActivityType.SKIING,
            record?.trip?.state ?: TripState.HISTORY,
            if (record != null && displayType == TripUIDisplayType.ADVANCED) {
                GridAdvancedUI(
                    item(advanced.top.first) to item(advanced.top.second), item(advanced.left), item(advanced.right),
                    item(advanced.bottom.first) to item(advanced.bottom.second),
                )
            } else null,
            if (record != null && displayType == TripUIDisplayType.SIMPLE) GridBasicUI(item(simple.first), item(simple.second), item(simple.third)) else null,
            if (record != null && displayType == TripUIDisplayType.BOAT) boatUi(record, distanceUnit, units.boatSpeed) else null,
        )
    }

    /** The boat's figures: the last point's speed, the trip's average and top speeds, its time and distance. */
    private fun boatUi(record: PhotoRecord, distanceUnit: Unit, speedUnit: SpeedUnit): BoatUI {
        // display must also be a ValueFormatter, or this cast throws.
        val formatter = display as ValueFormatter
        // With no trip points the current speed is 0.
        val speed = record.tripPoints.lastOrNull()?.speed ?: 0f
        // speedParts returns a text and a label; for the average and top speeds below, only the
        // text is kept.
        val (speedText, speedLabel) = formatter.speedParts(distanceUnit, speed, speedUnit)
        return BoatUI(
            speed, record.trip.maxSpeed, speedText, speedLabel,
            formatter.speedParts(distanceUnit, record.trip.averageSpeed, speedUnit).first,
            formatter.speedParts(distanceUnit, record.trip.maxSpeed, speedUnit).first,
            "", null, "", 0f, null, 0f, null, null, speedUnit,
            display.formatHoursMinutes(record.trip.timeElapsed), formatter.distanceParts(distanceUnit, record.trip.totalDistance),
        )
    }

    /**
     * Each title comes from a string resource. A value is null where the location lacks that
     * reading, and the network and barometer rows are always null. Accuracy and GPS altitude are
     * cut to whole numbers with toInt, so 4.8 becomes "4 m".
     */
    private fun gpsDetails(location: Location, averageElevation: String, speed: String) = GpsDetailsUI(
        context.getString(R.string.latitude) to location.latitude.toString(),
        context.getString(R.string.longitude) to location.longitude.toString(),
        context.getString(R.string.gps_heading) to (if (location.hasBearing()) display.formatBearing(location.bearing).let { "${it.first} ${it.second}" } else null),
        context.getString(R.string.accuracy) to (if (location.hasAccuracy()) "${location.accuracy.toInt()} m" else null),
        context.getString(R.string.speed) to speed,
        context.getString(R.string.elevation) to averageElevation,
        context.getString(R.string.gps_elevation) to (if (location.hasAltitude()) "${location.altitude.toInt()} m" else null),
        context.getString(R.string.network_elevation) to null,
        context.getString(R.string.barometer_elevation) to null,
    )

    fun onPause() {
        // The call is launched in viewModelScope, so it is cancelled if the view model is cleared
        // before it completes.
        viewModelScope.launch { tripFlowRepository.pauseTrip() }
    }

    fun onResume() {
        viewModelScope.launch { tripFlowRepository.resumeTrip() }
    }

    /** Ends the trip without keeping it: what the periodic saves stored of it is removed. */
    fun onDiscard() {
        // The removal finishes before closeScreen turns true, so the screen closes only
        // afterwards. When endTrip returns null, nothing is removed but the screen still closes.
        viewModelScope.launch {
            tripHandler.endTrip()?.let { tripsRepository.removeTrip(it) }
            closeScreenState.value = true
        }
    }

    /** Shows the trip over the map. */
    fun onMap() {
        // Only the preference changes here; uiState picks up the new display type through
        // tripUiDisplayTypeFlow.
        viewModelScope.launch { preferences.set(TripUIDisplayType.MAP) }
    }

    /** Shares the last known position as an SOS message. */
    fun onSos() {
        // With no last known location, an error alert is shown and nothing is shared. When sos
        // returns null, nothing is shared either.
        viewModelScope.launch {
            val location = locationHelper.getLastKnownLocation()
            if (location == null) {
                alerter.alert(R.string.error, R.string.no_location_available, R.color.error, null)
                return@launch
            }
            uiShare.sos(location)?.let(alerter::share)
        }
    }

    /** A manual move of the map stops following the position and showing the route. */
    fun onMapMove() {
        followLocation.value = false
        routeVisible.value = false
    }

    /**
     * Toggles following and always hides the route. For example, from the route view, where
     * following is off, this turns following on.
     */
    fun onFollowLocation() {
        routeVisible.value = false
        followLocation.value = !followLocation.value
    }

    /** Shows the whole route, which stops following the position. */
    fun onRoute() {
        followLocation.value = false
        routeVisible.value = true
    }

    /**
     * The point is captured now, so the waypoint lands where the user was when the dialog opened,
     * not where they are when the name is confirmed.
     */
    fun onGetWaypointPoint() {
        waypointSink = tripHandler.lastLocation()
    }

    /** Adds a waypoint named [name] at the point taken when its dialog opened. */
    fun onWaypoint(name: String) {
        // waypointSink is passed as it stands, which is null if no point was captured.
        viewModelScope.launch { tripHandler.addWaypoint(name, waypointSink) }
    }

    fun onActivityType(type: ActivityType) {
        // Both writes run in one coroutine in this order, so the stored preference is set before
        // the ongoing trip's type.
        viewModelScope.launch {
            preferences.setActivityType(type)
            tripFlowRepository.setActivityType(type)
        }
    }

    fun onStartObtaNo() {
        viewModelScope.launch { tripFlowRepository.startObtaNo(false) }
    }

    fun onStopObtaNo() {
        viewModelScope.launch { tripFlowRepository.stopObtaNo() }
    }

    /** The boat's speed unit, by its position in [SpeedUnit]. */
    fun onSpeedUnitSelected(index: Int) {
        // index must lie within SpeedUnit.values(): 0 picks the first entry, and any index outside
        // the range throws ArrayIndexOutOfBoundsException. preferences must be a PreferencesStore.
        viewModelScope.launch { (preferences as PreferencesStore).setDefaultSpeedUnit(SpeedUnit.values()[index]) }
    }

    /** Leaving the screen keeps the trip recording in the service. */
    fun onBack() {
    }
}
