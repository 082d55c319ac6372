/*
 * Holds the map screen's state and turns location fixes, route data, a selected chart point and a
 * flag into one observable map model. Location fixes are written into a single shared MapData
 * object, which is pushed through mapStateFlow and combined with the route, selected-point and
 * flag flows into mapDataState. setShowMyLocation starts the location stream, updateRoute supplies
 * the route, and onMapMove sets the flag that stops zooming onto the route. Download mode and map
 * source are exposed as separate state flows.
 */
package com.quanoria.android.apps.map

import android.content.Context
import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.corelocation.TaggedHolder
import com.quanoria.android.apps.tracker.coremodel.MapDownloadMode
import geo.toGeoPoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import map.MapData
import map.MyLocation
import map.PhotoMarker
import map.RouteData
import map.WaypointMarker
import org.osmdroid.util.GeoPoint
import app.time.DownloadRepository
import app.flow.Preferences2 as AppPreferences
import app.trip.MapRouteData
import units.format.Display2 as DisplaySettings

internal class MapViewModel(
    mapRepository: DownloadRepository,
    private val locationSource: TaggedHolder,
    preferences: AppPreferences,
    display: DisplaySettings,
    private val context: Context
) : ViewModel() {

    /**
     * Stays active for 5 seconds after the last collector leaves, and reports WIFI_CELLULAR until
     * the preference emits.
     */
    val settingsState = preferences.mapDownloadMode.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), MapDownloadMode.WIFI_CELLULAR)

    /**
     * When true, publishLocation also writes each fix into mapState.location, and not only into
     * myLocation.
     */
    var following = false
    private var pendingMove = false

    /**
     * One MutableStateFlow instance is shared by every flow and method here, which mutate and
     * re-emit it rather than copying it.
     */
    private val mapState = MapData()

    private val mapStateFlow = MutableStateFlow(mapState)
    private val routeFlow = MutableStateFlow<MapRouteData?>(null)
    private val selectedPointFlow = MutableStateFlow<GeoPoint?>(null)
    private val followMyLocationFlow = MutableStateFlow(false)
    val routeLoadedFlow = MutableStateFlow(false)

    /**
     * Each emission from any of the four inputs mutates the same mapState and returns it, so
     * collectors always receive that one object.
     */
    val mapDataState = combine(mapStateFlow, routeFlow, selectedPointFlow, followMyLocationFlow) { map, route, selectedPoint, followMyLocation ->
        map.route = route?.run {
            // Converts each stored point with toGeoPoint. zoomOnRoute is forced false while
            // followMyLocationFlow is true, so a route with zoomOnRoute true gives false while
            // that flag is set.
            RouteData(
                startPoint.let { toGeoPoint(it) },
                ArrayList(points.map { toGeoPoint(it) }),
                endPoint?.let { toGeoPoint(it) },
                ArrayList(photos.map { PhotoMarker(toGeoPoint(it.point), it.localFilePath, it.photoUrl) }),
                ArrayList(waypoints.map { WaypointMarker(toGeoPoint(it.point), it.description) }),
                if (followMyLocation) false else this.zoomOnRoute
            )
        }
        map.chartPoint = selectedPoint
        map
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), mapState)

    val mapSourceState = mapRepository.mapSourceFlow().onEach {
        println("===== MAP ROUUUUUUUUU $it")
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Sets followMyLocationFlow to true only when it is false, and resets pendingMove on the same
     * path. After that, routes stop requesting a zoom.
     */
    fun onMapMove() {
        viewModelScope.launch {
            val follow = followMyLocationFlow.value
            if (!follow) {
                if (pendingMove) {
                    pendingMove = false
                }
                followMyLocationFlow.emit(true)
            }
        }
    }

    fun setFollowMyLocation() {
        viewModelScope.launch {
            val cachedLocation = locationSource.getLastKnownList()
            if (cachedLocation != null) {
                val myLocation = GeoPoint(cachedLocation.latitude, cachedLocation.longitude)
                mapState.location = myLocation
                mapStateFlow.emit(mapState)
            }
        }
        // Runs as a separate coroutine, so its order relative to the cached-location write above
        // is not fixed by this code.
        viewModelScope.launch {
            mapState.location = null
        }
    }

    fun setSelectedPoint(geoPoint: GeoPoint) {
        viewModelScope.launch {
            selectedPointFlow.emit(geoPoint)
        }
    }

    /**
     * Publishes the cached fix, if there is one, and then every fix from the location flow. The
     * collector runs until viewModelScope is cancelled.
     */
    fun setShowMyLocation() {
        following = false
        viewModelScope.launch {
            val cachedLocation = locationSource.getLastKnownLocation()
            if (cachedLocation != null) {
                publishLocation(cachedLocation)
            }
        }
        viewModelScope.launch {
            locationSource.getLocationFlow().collect {
                publishLocation(it)
            }
        }
    }

    private suspend fun publishLocation(location: Location) {
        val geoPoint: GeoPoint = location.run {
            GeoPoint(latitude, longitude)
        }
        // The map is recentered only while following the user's location
        if (following) {
            mapState.location = geoPoint
        }
        // The bearing is kept only when the Location reports one. Otherwise it is null.
        mapState.myLocation = MyLocation(
            geoPoint, location.takeIf { it.hasBearing() }?.bearing
        )

        mapStateFlow.emit(mapState)
    }

    fun updateRoute(route: MapRouteData?) {
        viewModelScope.launch {
            println("=============== box bound    update route ${route?.zoomOnRoute} ${route?.points?.size}")
            // When a zoomOnRoute route arrives while followMyLocationFlow is true, that flag is
            // cleared first, so the combine step keeps the route's zoom request.
            route?.takeIf { it.zoomOnRoute }?.takeIf {
                followMyLocationFlow.value
            }?.run {
                followMyLocationFlow.value = false
            }
            routeFlow.emit(route)
            // Set to true after the first update, including a null route, and never reset here.
            routeLoadedFlow.emit(true)
        }
    }
}
