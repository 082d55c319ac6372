/*
 * Builds the state of a segment detail screen and adds chart-selected points to its map. setup
 * reads the offline map request names on the IO dispatcher into offlineMapNames, then, on the main
 * dispatcher, derives the data items, trip points, time info text and a MapUi from the segment and
 * config. The map gets start and end markers and a single black route line. The ski and offline
 * layer keys are all switched off. showChartMarker reads the MapUi that setup stored, so it must
 * only run after setup's main block has finished, or the !! on the map throws.
 */
package com.fenvinia.sellato.segments

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import app.dravivia.labtrackercore.core.entities.trip.GeoDataAnalyzeTripPointDict
import app.dravivia.labtrackercore.core.entities.trip.LABTripPoint
import com.fenvinia.tripsbusiness.repository.OfflineMapsRepository
import com.fenvinia.sellato.model.DataItemUI
import com.fenvinia.sellato.model.MapLayer
import com.fenvinia.sellato.model.SegmentUI
import com.fenvinia.sellato.model.SellaToConfig
import com.quanoria.android.apps.maps.views.LabLatLng
import base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import formatting.Display
import formatting.TextProvider
import presentation.DataItemsFactory
import presentation.MapMarker
import presentation.MapUi
import presentation.RoutePolyline
import chart.TripPointSelectionListener
import resources.R
import settings.Preferences

class SegmentDetailsViewModel(
    private val offlineMapsRepository: OfflineMapsRepository,
    private val textProvider: TextProvider,
    private val context: Context,
    val display: Display,
    val preferences: Preferences
) : BaseViewModel(), TripPointSelectionListener {

    val loading = MutableLiveData<Boolean>()
    val dataItems = MutableLiveData<List<DataItemUI>>()
    val infoText = MutableLiveData<SpannableString>()
    val tripPoints = MutableLiveData<List<LABTripPoint>>()
    val mapUI = MutableLiveData<MapUi>()

    private var offlineMapNames = emptyList<String>()
    /**
     * Holds only the ski layer URL, which becomes a map layer key in setup.
     */
    private var skiMapUrls = listOf(MapLayer.ski.url)

    /**
     * Returns zero markers for an empty point list. It returns two markers at the same spot when
     * the segment has one point, because that point is both first and last.
     */
    private fun createEndpointMarkers(dict: GeoDataAnalyzeTripPointDict): List<MapMarker> {
        val markers = mutableListOf<MapMarker>()

        dict.tripPoints.firstOrNull()?.let {
            val position = LabLatLng(it.latitude, it.longitude)
            val icon = BitmapFactory.decodeResource(context.resources, R.drawable.map_marker_start)
            markers += MapMarker(position, icon)
        }

        dict.tripPoints.lastOrNull()?.let {
            val position = LabLatLng(it.latitude, it.longitude)
            val icon = BitmapFactory.decodeResource(context.resources, R.drawable.map_marker_end)
            markers += MapMarker(position, icon)
        }

        return markers
    }

    /**
     * Returns one polyline that joins every trip point in order. The width comes from a dimension
     * resource already converted to whole pixels, then turned into a float.
     */
    private fun createRoutePolylines(dict: GeoDataAnalyzeTripPointDict): List<RoutePolyline> {
        val points = dict.tripPoints.map { LabLatLng(it.latitude, it.longitude) }
        val color = Color.BLACK
        val width = context.resources.getDimensionPixelSize(R.dimen.polylineWidth).toFloat()

        return listOf(RoutePolyline(points, color, width))
    }

    /**
     * Each call overwrites offlineMapNames and builds a fresh MapUi, so repeated calls replace
     * earlier map state rather than merging with it.
     */
    fun setup(segment: SegmentUI, config: SellaToConfig) {
        loading.n(true)

        // Offline map names are loaded in the background; the UI state is published on the main thread.
        launch(Dispatchers.IO) {
            offlineMapNames = offlineMapsRepository.getOfflineMapRequests().map { it.name }

            launch(Dispatchers.Main) {
                // The segment's uphill flag picks which of the config's two type lists the factory
                // formats. Speed, elevation units and the averages flag come from preferences at
                // this moment.
                dataItems.n(
                    DataItemsFactory.create(
                        segment.points,
                        if (segment.isUphill) {
                            config.segmentsData.uphillTypes
                        } else {
                            config.segmentsData.downhillTypes
                        },
                        textProvider,
                        display,
                        preferences.speedUnit,
                        preferences.showAverages,
                        preferences.elevationUnit
                    )
                )

                tripPoints.n(segment.points.tripPoints)

                // startPoint is used as non-null, but endPoint is forced with !!, so a segment
                // without an end point throws here.
                infoText.n(
                    display.formatSegmentInfo(
                        segment.points.startPoint.timestamp,
                        segment.points.endPoint!!.timestamp
                    )
                )

                // Every URL and name maps to false, so all layers start disabled. A duplicate name
                // collapses into one key because toMap keeps only the last pair for a key.
                val skiLayers = skiMapUrls
                    .map { it to false }
                    .toMap()
                    .toMutableMap()
                val offlineLayers = offlineMapNames
                    .map { it to false }
                    .toMap()
                    .toMutableMap()
                val endpoints = createEndpointMarkers(segment.points)
                val polylines = createRoutePolylines(segment.points)

                // The unnamed false and null arguments fill their slots by position, so any change
                // to MapUi's parameter order must keep them in place.
                mapUI.n(
                    MapUi(
                        layers = skiLayers,
                        offlineMapLayers = offlineLayers,
                        false,
                        false,
                        endpoints = endpoints,
                        null,
                        polylines = polylines,
                        centerTrack = true,
                        enableDownload = true,
                        enableLayers = true,
                        null
                    )
                )

                loading.n(false)
            }
        }
    }

    override fun showChartMarker(tripPoint: LABTripPoint) {
        // Mutates the MapUi instance that setup built instead of building a new one. It sets
        // animated to false for this update, then stores the same object again.
        val map = mapUI.f()!!
        val position = LabLatLng(tripPoint.latitude, tripPoint.longitude)
        val icon = BitmapFactory.decodeResource(context.resources, R.drawable.map_marker_chart)

        map.addMarker(MapMarker(position, icon))
        map.animated = false

        mapUI.n(map)
    }
}
