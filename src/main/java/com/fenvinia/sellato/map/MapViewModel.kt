/*
 * Builds and updates the map display state for one trip. `setup` stores the trip, loads offline
 * map names on the IO dispatcher, then switches to Main to publish the trip points and a `MapUi`
 * with markers, a route line and base and overlay layer toggles. The chart-mode and marker methods
 * change that same `MapUi` object and assign it back to `mapUI` so observers see the change.
 * `setup` must run before the other public methods, because they read `trip` or `mapUI`.
 */
package com.fenvinia.sellato.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import app.dravivia.labtrackercore.core.entities.trip.LABTrip
import app.dravivia.labtrackercore.core.entities.trip.LABTripPoint
import b2.TripHelper
import com.fenvinia.downloadui.DownloadUI
import com.fenvinia.tripsbusiness.repository.OfflineMapsRepository
import com.fenvinia.sellato.R
import com.fenvinia.sellato.model.MapLayer
import com.quanoria.android.apps.maps.views.LabLatLng
import k4.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import l4.Display
import l4.TextProvider
import l5.MapUi
import l5.Marker
import l5.Polyline
import n4.SingleLiveEvent
import p5.TripPointSelectionListener
import v4.Preferences
import y4.OfflineMapRequest

class MapViewModel(
    private val offlineMapsRepository: OfflineMapsRepository,
    private val textProvider: TextProvider,
    private val download: DownloadUI,
    private val context: Context,
    private val display: Display,
    private val preferences: Preferences,
) : BaseViewModel(), TripPointSelectionListener {

    /**
     * Assigned only in `setup`, so calling `downloadOfflineMap` first throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var trip: LABTrip
    /**
     * True from the start of `setup` until the finished `MapUi` is posted, then false.
     */
    val readyState: MutableLiveData<Boolean> = MutableLiveData()
    val tripPoints: MutableLiveData<List<LABTripPoint>> = MutableLiveData()
    val mapUI: MutableLiveData<MapUi> = MutableLiveData()
    val navigationEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Filled in `setup` from the names of the stored offline map requests, and used as overlay
     * layer keys.
     */
    private var overlayNames: List<String> = emptyList()
    private var baseLayerNames: List<String> = listOf(MapLayer.ski.url)

    /**
     * No points gives no markers. A one-point trip gives a start and an end marker at the same
     * spot, since `firstOrNull` and `lastOrNull` return the same point.
     */
    private fun createMarkers(trip: LABTrip): List<Marker> {
        val markers: MutableList<Marker> = mutableListOf()
        val firstTripPoint = trip.tripPoints.firstOrNull()

        if (firstTripPoint != null) {
            val startLatLng = LabLatLng(firstTripPoint.latitude, firstTripPoint.longitude)
            val startBitmap: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.map_marker_start)
            markers.add(
                Marker(
                    startLatLng,
                    startBitmap,
                ),
            )

            val lastTripPoint = trip.tripPoints.lastOrNull()
            if (lastTripPoint != null) {
                val endLatLng = LabLatLng(lastTripPoint.latitude, lastTripPoint.longitude)
                val endBitmap: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.map_marker_end)
                markers.add(
                    Marker(
                        endLatLng,
                        endBitmap,
                    ),
                )
            }
        }

        return markers
    }

    /**
     * Returns one black line through every trip point in order, with its width read from a
     * dimension resource. An empty trip gives a line with no points.
     */
    private fun createPolylines(trip: LABTrip): List<Polyline> {
        val polyline: MutableList<LabLatLng> = trip.tripPoints
            .map { LabLatLng(it.latitude, it.longitude) }
            .toMutableList()
        val polylineWidth = context.resources.getDimensionPixelSize(R.dimen.polyline_width).toFloat()

        return listOf(Polyline(polyline, Color.BLACK, polylineWidth))
    }

    fun signalDone() {
        navigationEvent.value = true
    }

    fun setup(trip: LABTrip) {
        this.trip = trip
        readyState.value = true

        // The repository is read off the main thread. LiveData `value` must be set on the main
        // thread, hence the nested switch to `Dispatchers.Main`.
        launch(Dispatchers.IO) {
            val offlineMapRequests: List<OfflineMapRequest> = offlineMapsRepository.getOfflineMapRequests()
            overlayNames = offlineMapRequests.map { it.name }

            launch(Dispatchers.Main) {
                tripPoints.value = trip.tripPoints

                // Every layer starts switched off. Duplicate names collapse into one map key.
                val baseMap: MutableMap<String, Boolean> = baseLayerNames.map { it to false }.toMap().toMutableMap()
                val overlayMap: MutableMap<String, Boolean> = overlayNames.map { it to false }.toMap().toMutableMap()

                val mapUi = MapUi(
                    baseMap = baseMap,
                    overlayMap = overlayMap,
                    chartModeEnabled = false,
                    markersEnabled = false,
                    markers = createMarkers(trip = trip),
                    cameraTarget = null,
                    polyline = createPolylines(trip = trip),
                    scaleMarkerEnabled = true,
                    rotationEnabled = true,
                    tiltEnabled = true,
                    isVisible = null,
                )

                mapUI.value = mapUi
                // Cleared only after `mapUI` holds the new state, so observers never see "ready"
                // without a map.
                readyState.value = false
            }
        }
    }

    /**
     * Adds a chart-point marker and turns marker display off. Assigning the same `MapUi` back
     * makes observers redraw.
     */
    override fun markChartPoint(tripPoint: LABTripPoint) {
        val mapUi = mapUI.value!!

        val chartMarker = Marker(
            location = LabLatLng(tripPoint.latitude, tripPoint.longitude),
            bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.map_marker_chart),
        )
        mapUi.addMarker(chartMarker)
        mapUi.setMarkersEnabled(false)
        mapUI.value = mapUi
    }

    fun enableChartMode() {
        // Does nothing until `setup` has published a `MapUi`.
        val mapUi = mapUI.value ?: return

        mapUi.setChartMode(true)
        mapUi.setMarkersEnabled(true)

        mapUI.value = mapUi
    }

    fun downloadOfflineMap(context: Context) {
        // Builds the download request from the trip's extent with a margin of 0.
        val mapRequest = TripHelper.createOfflineMapRequest(trip = trip, margin = 0)
        download.download(mapRequest = mapRequest, context = context)
    }

    /**
     * Turns chart mode off and markers back on. Returns early if no `MapUi` has been published
     * yet.
     */
    fun resetChartMode(chartMode: Boolean) {
        val mapUi = mapUI.value ?: return

        mapUi.setChartMode(false)
        mapUi.setMarkersEnabled(true)

        mapUI.value = mapUi
    }

}
