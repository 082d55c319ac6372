/*
 * Shows a saved activity on a details screen and publishes everything through LiveData and
 * one-shot SingleLiveEvent fields that the view observes. loadData reads the user profile, the
 * trip, its photos and the offline map names on the IO dispatcher, then switches to the main
 * thread to bind the trip summary and build the map state. The trip, photo records, offline map
 * names and geo data stay in fields, so later calls such as updateSegments, updateQuickRides,
 * saveScreenshot and download can reuse them. Those later calls do nothing until loadData has
 * stored a trip.
 */
package com.fenvinia.sellato.details

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Handler
import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.dravivia.labtrackercore.core.entities.trip.LABGeoData
import app.dravivia.labtrackercore.core.entities.trip.LABTrip
import app.dravivia.labtrackercore.module.photo.Photo
import com.fenvinia.downloadui.DownloadUI
import com.fenvinia.tripsbusiness.repository.AccountsRepository
import com.fenvinia.tripsbusiness.repository.OfflineMapsRepository
import com.fenvinia.tripsbusiness.repository.PhotosRepository
import com.fenvinia.tripsbusiness.repository.TripRepository
import com.fenvinia.sellato.dialog.Dialog
import com.fenvinia.sellato.model.ActivityDetailsUI
import com.fenvinia.sellato.model.MapLayer
import com.fenvinia.sellato.model.ObtaNoUI
import com.fenvinia.sellato.model.SegmentUI
import com.fenvinia.sellato.model.SellaToConfig
import com.quanoria.android.apps.maps.views.LabLatLng
import java.io.ByteArrayOutputStream
import base.BaseViewModel
import livedata.SingleLiveEvent
import mappers.toLabTrip
import mappers.toPhotoRecords
import mappers.toPhotos
import imaging.BitmapDecoder
import geodata.GeoDataMapper
import providers.Display
import providers.TextProvider
import mapui.ActivityDetailsMapper
import mapui.MapConfigHolder
import mapui.MapMarker
import mapui.MapPolyline
import mapui.MapUi
import mapui.QuickRideMapper
import mapui.SegmentMapper
import result.Result2
import resources.DimenRes
import resources.DrawableRes
import resources.StringRes
import settings.Preferences
import entities.PhotoRecord
import entities.Trip
import entities.UserProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActivityDetailsViewModel(private val accountsRepository: AccountsRepository,
                               private val tripsRepository: TripRepository,
                               private val photosRepository: PhotosRepository,
                               private val offlineMapsRepository: OfflineMapsRepository,
                               private val download: DownloadUI,
                               private val textProvider: TextProvider,
                               private val context: Context,
                               val dialog: Dialog,
                               val display: Display,
                               val preferences: Preferences) : BaseViewModel() {

    val duration = MutableLiveData<SpannableString>()
    val config = MutableLiveData<SellaToConfig>()
    val details = MutableLiveData<ActivityDetailsUI>()
    val premiumPrompt = SingleLiveEvent<Boolean>()
    val loading = MutableLiveData<Boolean>()
    val mapUi = MutableLiveData<MapUi>()
    val downloadPrompt = SingleLiveEvent<Boolean>()
    val labTrip = SingleLiveEvent<LABTrip>()
    val quickRides = SingleLiveEvent<List<ObtaNoUI>>()
    val segments = SingleLiveEvent<List<SegmentUI>>()
    val photos = MutableLiveData<List<Photo>>()
    val closeRequested = SingleLiveEvent<Boolean>()
    val title = MutableLiveData<String>()
    val screenshotMessage = SingleLiveEvent<String>()
    val userName = MutableLiveData<String>()

    /**
     * Stays null until getTrip succeeds, and every action that needs a trip returns quietly while
     * it is null.
     */
    var trip: Trip? = null
    private var userProfile: UserProfile? = null
    private var geoData: LABGeoData? = null
    /**
     * Set only by dismiss. It stops the delayed auto-close in bindTrip and is the condition for
     * showing the screenshot-saved message.
     */
    private var dismissed = false
    private var photoRecords: List<PhotoRecord> = listOf()
    private var offlineMapNames: List<String> = listOf()
    /**
     * Holds one layer URL, which updateMapLayers marks as not selected.
     */
    private var defaultLayers = listOf(MapLayer.ski.url)

    fun loadData(tripId: String) {

        // This is set through value rather than postValue, so loadData must be called on the main
        // thread.
        loading.value = true

        launch(Dispatchers.IO) {

            val userProfileResult = accountsRepository.getUserProfile()
            // On failure userProfile stays null, and ActivityDetailsMapper still runs later with
            // that null profile.
            when (userProfileResult) {
                is Result2.Success -> {
                    userProfile = userProfileResult.data
                    userProfile?.name?.let { name ->
                        launch(Dispatchers.Main) {
                            userName.value = name
                        }
                    }
                }
                is Result2.Failure -> {
                    val error = userProfileResult.error
                }
            }

            val tripResult = tripsRepository.getTrip(tripId)
            // A failed lookup leaves trip at its previous value, which is null on a first load.
            // The main-thread block then skips binding and only clears loading.
            when(tripResult) {
                is Result2.Success -> {
                    trip = tripResult.data
                }
                is Result2.Failure -> {
                    val error = tripResult.error
                }
            }

            // This runs after the trip is stored so that fetchPhotos can attach photos to the trip
            // points, and before updateMapLayers so that photo markers can be built from
            // photoRecords.
            fetchPhotos(tripId)

            offlineMapNames = offlineMapsRepository.getOfflineMapRequests().map { it.name }

            // Binding writes several LiveData values with value, so it has to run on Main.
            launch(Dispatchers.Main) {
                trip?.let { trip ->
                    bindTrip(trip)
                    updateMapLayers(trip)
                }
                loading.value = false
            }
        }
    }

    fun promptPremium() {
        premiumPrompt.value = true
    }

    fun dismiss() {
        dismissed = true
        closeRequested.value = true
    }

    /**
     * Stores the rendered map as the trip's summary image and tells local listeners which trip
     * changed.
     */
    fun saveScreenshot(bitmap: Bitmap) {

        val currentTrip = trip ?: return

        launch(Dispatchers.IO) {
            val stream = ByteArrayOutputStream()
            // PNG is lossless, so Android ignores the quality argument of 90.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream)
            val byteArray = stream.toByteArray()
            currentTrip.summary.imageBytes = byteArray
            tripsRepository.updateTrip(currentTrip, true)
            // Receivers registered for MapConfigHolder.action() get the trip id under the "id"
            // extra.
            val intent = Intent(MapConfigHolder.action())
            intent.putExtra("id", currentTrip.summary.id)
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            // The message is sent only when the screen was already dismissed before the save
            // finished.
            if (dismissed) {
                launch(Dispatchers.Main) {
                    screenshotMessage.value = textProvider.get(StringRes.screenshot_saved)
                }
            }
        }
    }

    /**
     * The context parameter shadows the constructor's context field, so the caller's context is
     * handed to the downloader.
     */
    fun download(context: Context) {
        trip?.let { trip ->
            download.download(trip, context)
        }
    }

    fun promptDownload() {
        downloadPrompt.value = true
    }

    fun publishLabTrip() {
        trip?.let { trip ->
            labTrip.value = trip.toLabTrip()
        }
    }

    fun updateQuickRides() {
        trip?.let { trip ->
            quickRides.value = trip.quickRides.map {
                QuickRideMapper.map(
                    it, display, textProvider, preferences.distanceUnit,
                    preferences.speedFormat, preferences.elevationUnit)
            }
        }
    }

    /**
     * This needs geoData, which only bindTrip sets, and a posted config. Without both it returns
     * without publishing.
     */
    fun updateSegments() {
        val geoData = geoData ?: return
        val features = config.value ?: return
        val maxSegments = features.segmentsData.maxSegments
        val minSegments = features.segmentsData.minSegments
        val segmentItems = features.segmentsData.segmentItems
        val chartItems = features.segmentsData.chartItems
        segments.value = SegmentMapper.map(
            geoData, display, textProvider, maxSegments, minSegments,
            segmentItems, chartItems, preferences.distanceUnit, preferences.speedFormat, preferences.elevationUnit)
    }

    /**
     * This runs inside loadData's IO coroutine and replaces photoRecords on each call.
     */
    private suspend fun fetchPhotos(tripId: String) {

        photoRecords = photosRepository.getPhotos(tripId)
        val photos = photoRecords.toPhotos().toList()

        // Only photos that carry bytes get a decoded bitmap, and the rest keep whatever
        // photoBitmap they already had.
        photos.forEach { photo ->
            photo.photoByteArray?.let { byteArray ->
                photo.photoBitmap = BitmapDecoder().decode(byteArray)
            }
        }

        // Every point gets its photos list reassigned. A point with no photo whose tripPointId
        // equals its id gets an empty list.
        trip?.let { trip ->
            trip.points.forEach { point ->
                val matches = photos.filter { it.tripPointId == point.id }
                point.photos = matches.toList().toPhotoRecords()
            }
        }

        launch(Dispatchers.Main) {
            // The qualified name is needed because the local photos list shadows the LiveData
            // field.
            this@ActivityDetailsViewModel.photos.value = photos
        }
    }

    private fun bindTrip(trip: Trip) {

        // Without a config nothing is bound: duration, details and title stay empty, geoData stays
        // null, and no auto-close is scheduled.
        val features = config.value ?: return

        val data = GeoDataMapper().map(trip.toLabTrip().geoTrack)
        geoData = data

        // If the trip has no points, start and end both fall back to summary.startTime, so the
        // duration formats two equal times.
        val startTime = trip.points.firstOrNull()?.time ?: trip.summary.startTime
        val endTime = trip.points.lastOrNull()?.time ?: trip.summary.startTime
        duration.value = display.formatDuration(startTime, endTime)

        val sections = features.detailsData

        val segmentSummaryItems = features.segmentsData.summaryItems
        val distanceUnit = preferences.distanceUnit
        val elevationUnit = preferences.elevationUnit

        details.value = ActivityDetailsMapper.map(
            trip, sections, segmentSummaryItems, userProfile, textProvider, display, distanceUnit,
            preferences.speedFormat, elevationUnit, data)

        // The title copies the mapped name and is null if mapping produced no details.
        title.value = details.value?.name

        // When the trip has no map image, a close is requested after 6000 ms unless dismiss was
        // called first. Handler() binds to the current thread's looper, which is Main here.
        if (trip.summary.mapImage == null) {
            Handler().postDelayed({
                if (!dismissed) {
                    closeRequested.value = true
                }
            }, 6000)
        }
    }

    private fun updateMapLayers(trip: Trip) {
        // Every layer starts as false. Duplicate names would merge into one key through toMap.
        val layers = defaultLayers.map { Pair(it, false) }.toMap().toMutableMap()
        val offlineLayers = offlineMapNames.map { Pair(it, false) }.toMap().toMutableMap()
        val markers = buildMapMarkers(trip)
        val polylines = buildRoutePolylines(trip)
        mapUi.value = MapUi(layers, offlineLayers, false, false, markers, null, polylines,
            true, true, true, null)
    }

    private fun buildRoutePolylines(trip: Trip) : List<MapPolyline> {

        // The line follows the points in stored order. An empty trip gives one polyline with no
        // points.
        val points = trip.points.map { LabLatLng(it.latitude, it.longitude) }.toMutableList()
        val width = context.resources.getDimensionPixelSize(DimenRes.polylineWidth).toFloat()
        val polyline = MapPolyline(points, Color.BLACK, width)
        return listOf(polyline)
    }

    private fun buildMapMarkers(trip: Trip): List<MapMarker> {

        val markers = mutableListOf<MapMarker>()

        // The end marker is added only inside the first-point block. A trip with one point gets
        // start and end markers at the same location.
        trip.points.firstOrNull()?.let {
            val mapPoint = LabLatLng(it.latitude, it.longitude)
            val drawable = BitmapFactory.decodeResource(context.resources, DrawableRes.map_marker_start)
            val mapMarker = MapMarker(mapPoint, drawable)
            markers.add(mapMarker)
            trip.points.lastOrNull()?.let {
                val mapPoint = LabLatLng(it.latitude, it.longitude)
                val drawable = BitmapFactory.decodeResource(context.resources, DrawableRes.map_marker_end)
                val mapMarker = MapMarker(mapPoint, drawable)
                markers.add(mapMarker)
            }
        }

        // Waypoint markers carry the localized type label, the waypoint's name, and the waypoint
        // itself as a tag.
        trip.waypoints.forEach { waypoint ->
            val mapPoint = LabLatLng(waypoint.latitude, waypoint.longitude)
            val drawable = BitmapFactory.decodeResource(context.resources, DrawableRes.map_marker_waypoint)
            val type = textProvider.get(StringRes.waypoint)
            val mapMarker = MapMarker(mapPoint, drawable, type, waypoint.name, waypoint)
            markers.add(mapMarker)
        }

        // Each point gets at most one photo marker, tagged with the first matching record, so
        // extra photos at the same point add no marker. Every marker decodes its drawable again.
        trip.points.forEach { point ->
            photoRecords.firstOrNull { it.tripPointId == point.id }?.let { photoRecord ->
                val mapPoint = LabLatLng(point.latitude, point.longitude)
                val drawable = BitmapFactory.decodeResource(context.resources, DrawableRes.map_marker_photo)
                val mapMarker = MapMarker(mapPoint, drawable, tag = photoRecord)
                markers.add(mapMarker)
            }
        }

        return markers
    }
}
