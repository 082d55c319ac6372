/*
 * Drives a ski map screen by reading user preferences for style, map type and chart mode, and by
 * pushing trip and location data from a bound SkiService to a MapView. It also starts downloads of
 * offline map areas. Callers must call onContextAttached first, because it sets view, context and
 * userPreferences, which almost every other method reads. setupView then initializes the map.
 * onMapReady and onServiceBound both funnel into updateTripView, which does nothing until
 * setServiceBound(true) has been called. A download passes through requestDownload, then a
 * one-second polling loop in checkDownloadState, and ends with skiService.downloadMap; the shared
 * cancelled flag lets the dialog stop the polling.
 */
package app.dravivia.skitracker.presentation.map

import android.content.Context
import android.os.Handler
import app.dravivia.labtrackercore.core.const_.TripState
import app.dravivia.labtrackercore.core.entities.trip.LABTrip
import app.dravivia.labtrackercore.core.entities.trip.LABTripPoint
import app.dravivia.labtrackercore.module.photo.Photo
import app.dravivia.skitracker.BaseApp
import app.dravivia.skitracker.models.core.Address
import app.dravivia.skitracker.models.core.DownloadStatus
import app.dravivia.skitracker.service.SkiService
import app.dravivia.skitracker.service.DownloadProgressListener
import app.dravivia.skitracker.service.ServiceListener
import app.dravivia.skitracker.utils.ConnectionChecker
import app.dravivia.skitracker.utils.ConnectionType
import app.dravivia.skitracker.utils.DisplayUtils
import app.dravivia.skitracker.utils.MapDownloadMode
import app.dravivia.skitracker.utils.MapType
import app.dravivia.skitracker.utils.UserPreferences
import app.dravivia.skitracker.views.ChartMode
import appmodules.AppModule
import com.quanoria.android.apps.maps.views.LabLatLng
import com.quanoria.android.apps.skipal.R
import com.google.android.gms.maps.model.LatLng
import com.fenvinia.tripsbusiness.repository.OfflineMapsRepository
import components.DaggerMapComponent
import downloadstate.MapDownloadState
import geometry.AreaCalculator
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.ChartDelegate
import listeners.TripStatsListener
import mapdownload.AreaBounds
import mapdownload.DownloadArea
import mapdownload.GeoPoint
import mapdownload.MapDownloadService
import mapdownload.MapDownloader
import presentermodules.MapModule
import results.DataResult

/**
 * Acts as the view's presenter and as the listener for service, trip statistics, chart selection
 * and download progress callbacks, so one instance receives all of them.
 */
class MapPresenter : PresenterLifecycle, ServiceListener, TripStatsListener, ChartDelegate, DownloadProgressListener {

    /**
     * Runs coroutines on the main thread under a SupervisorJob, so a failing child does not cancel
     * its siblings or the scope.
     */
    private val supervisorJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + supervisorJob)
    private val disposables = CompositeDisposable()

    /**
     * Whether the map is currently resumed; toggleMapView and onPause flip it, and
     * onLocationUpdated follows the user only while it is true.
     */
    private var visible = true
    private var mapReady = false
    /**
     * Starts true but is overwritten from preferences in onContextAttached; toggleNightMode flips
     * this cached copy rather than rereading preferences.
     */
    private var nightMode: Boolean = true
    /**
     * Changed only through setServiceBound; it gates the skiService reads in onMapReady,
     * toggleMapView, zoomToTrip, requestDownload and updateTripView.
     */
    private var serviceBound = false

    private val downloader: MapDownloadService = MapDownloader()

    companion object {
        private val TAG = MapPresenter::class.java.simpleName
    }

    /**
     * Injection runs at construction, so the injected fields are filled before any lifecycle call
     * arrives.
     */
    init {
        injectDependencies()
    }

    @Inject
    lateinit var offlineMapsRepository: OfflineMapsRepository

    /**
     * The three zoom values are only stored and returned through their getters and setters below.
     */
    private var maxZoom = 0f
    private var minZoom = 0f
    private var currentZoom: Float = 0f

    @Inject
    lateinit var displayUtils: DisplayUtils
    @Inject
    lateinit var userPreferences: UserPreferences

    private lateinit var view: MapView
    private lateinit var router: MapRouter
    /**
     * The context is held weakly, and each context.get()!! assumes the context is still alive when
     * it is called.
     */
    private lateinit var context: WeakReference<Context>

    lateinit var skiService: SkiService
    private var lastLatLng: LatLng? = null

    private fun injectDependencies() {
        DaggerMapComponent.builder()
            .appModule(AppModule(BaseApp.getInstance()))
            .mapModule(MapModule(this))
            .build()
            .inject(this)
    }

    /**
     * The context must be non-null because of the !!. userPreferences is replaced here by a fresh
     * instance over the injected one, and night mode is cached from it.
     */
    override fun onContextAttached(view: MapView, context: Context?) {
        this.view = view
        this.context = WeakReference<Context>(context)

        userPreferences = UserPreferences(context!!)
        this.nightMode = userPreferences.isNightMode
    }

    override fun attachRouter(router: MapRouter) {
        this.router = router
    }

    override fun applyNightMode() {
        if (userPreferences.isNightMode) {
            view.setNightStyle()
        } else {
            view.setDayStyle()
        }
    }

    /**
     * Once the map is ready, it animates to the service's last location at zoom 18 if one exists,
     * redraws the trip, and then applies the stored map type.
     */
    override fun onMapReady() {
        mapReady = true

        val location = if (serviceBound) skiService.locationState.location else null
        if (location != null) {
            val lat = location.latitude
            val lng = location.longitude
            view.animateTo(LatLng(lat, lng), 18.0f)
        }
        updateTripView()

        when (userPreferences.mapType) {
            MapType.NORMAL -> view.setNormalMap()
            MapType.HYBRID -> view.setHybridMap()
            MapType.SATELLITE -> view.setSatelliteMap()
            MapType.TERRAIN -> view.setTerrainMap()
            else -> {}
        }
    }

    /**
     * onAttached runs before initMap, and initMap runs before the other view calls, which set up
     * the map's type, controls, overlays and listeners.
     */
    override fun setupView() {
        onAttached()

        view.initMap()
        view.showLoading()

        view.setMapType(userPreferences.mapType, userPreferences.showPhotos)
        view.showControls()
        view.setupOverlays()

        view.setupListeners()

        updateChartMode()
    }

    /**
     * Builds a new UserPreferences from the live context on each call, so it reads the currently
     * stored chart mode.
     */
    private fun updateChartMode() {
        val prefs = UserPreferences(context.get()!!)
        when (prefs.chartMode) {
            ChartMode.ELEVATION_OVER_DISTANCE -> view.showElevationOverDistance(prefs.chartSettings)
            ChartMode.ELEVATION_OVER_TIME -> view.showElevationOverTime(prefs.chartSettings)
            ChartMode.SPEED_OVER_DISTANCE -> view.showSpeedOverDistance(prefs.chartSettings)
            ChartMode.SPEED_OVER_TIME -> view.showSpeedOverTime(prefs.chartSettings)
            else -> {}
        }
    }

    override fun refreshIfStale() {
        // 24 * 60 * 60 * 1000 = 86,400,000, which fits in an Int. A sync 25 hours ago gives
        // 90,000,000, which is larger, so the stale dialog is shown; a sync 23 hours ago hides it.
        val freshTimeout = 24 * 60 * 60 * 1000 //24 hours mls
        val lastSyncTime = System.currentTimeMillis() - userPreferences.lastSyncTime()
        if (lastSyncTime > freshTimeout) {
            view.showStaleDialog()
        } else {
            view.hideStaleDialog()
        }
    }

    override fun hideProgress() {
        view.hideProgressIndicator()
    }

    override fun dismissDialog() {
        view.dismissDialog()
    }

    /**
     * Cycles NORMAL → SATELLITE → HYBRID → TERRAIN → NORMAL, saving the new type before updating
     * the view.
     */
    override fun cycleMapType() {
        when (userPreferences.mapType) {
            MapType.SATELLITE -> {
                userPreferences.mapType = MapType.HYBRID
                view.setHybridMap()
            }
            MapType.TERRAIN -> {
                userPreferences.mapType = MapType.NORMAL
                view.setNormalMap()
            }
            MapType.HYBRID -> {
                userPreferences.mapType = MapType.TERRAIN
                view.setTerrainMap()
            }
            MapType.NORMAL -> {
                userPreferences.mapType = MapType.SATELLITE
                view.setSatelliteMap()
            }
            else -> {}
        }
    }

    override fun toggleNightMode() {
        if (nightMode) {
            view.setDayStyle()
            nightMode = false
        } else {
            view.setNightStyle()
            nightMode = true
        }
        userPreferences.isNightMode = nightMode
    }

    /**
     * When the map is resumed it recenters on the service's last location, but only if the service
     * is bound and that location is non-null.
     */
    override fun toggleMapView() {
        if (visible) {
            view.pauseMap()
            visible = false
        } else {
            view.resumeMap()
            visible = true

            if (serviceBound) {
                val location = skiService.locationState.location
                if (location != null) {
                    view.centerOn(
                        location.latitude,
                        location.longitude
                    )
                }
            }
        }
    }

    override fun zoomToTrip() {
        if (serviceBound && skiService.activeTrip != null) {
            if (skiService.activeTrip!!.tripPoints.isNotEmpty()) {
                view.zoomToTripPoints(skiService.activeTrip!!.tripPoints)
            }
        }
    }

    /**
     * Checks the connection rule first, then builds bounds from the given corners, rejects
     * oversized areas, opens a cancellable dialog, and asks the downloader for a job whose state
     * is then polled.
     */
    override fun requestDownload(corners: Array<LabLatLng?>) {
        if (!isDownloadAllowed()) {
            router.postErrorDialog(R.string.you_are_on_cellular_not_allowed)
            return
        }

        // Clears any earlier cancellation so that a new request can poll again.
        cancelled = false
        val bounds = AreaBounds()
        // Null corners are skipped, so the area is built from the non-null corners only.
        for (corner in corners) {
            if (corner == null) continue
            bounds.points.add(GeoPoint(corner.latitude, corner.longitude))
        }
        // If fromBounds returns null, the method returns with no dialog shown.
        val area = DownloadArea.fromBounds(bounds) ?: return
        // Compares against 30,000 in whatever units AreaCalculator.area returns; larger areas are
        // refused before any network work starts.
        if (AreaCalculator.area(area.north, area.south, area.east, area.west) > 30_000.0) {
            router.postErrorDialog(R.string.too_large_area_to_download)
            return
        }

        // The dialog's cancel action sets cancelled, which checkDownloadState tests before each
        // poll and again after each delay.
        router.showDownloadingMapDialog(R.string.download, R.string.preparing_to_download) {
            cancelled = true
            router.dismissDialog()
        }

        // On success, the state is polled until it carries text. The download is then handed to
        // the service with that text, and this presenter is registered as its progress listener,
        // but only while the service is bound.
        downloader.download(area) { pendingState ->
            if (pendingState.isSuccess) {
                val mapDownloadState = pendingState.data ?: return@download
                checkDownloadState(mapDownloadState) { string ->
                    if (string.isSuccess) {
                        router.showBackgroundDownloadState {
                            router.dismissDialog()
                        }
                        if (serviceBound) {
                            skiService.setDownloadListener(this)
                            skiService.downloadMap(string.data ?: "")
                        }
                    } else {
                        router.dismissDialog()
                        router.postErrorDialog(R.string.download_error)
                    }
                }
            } else {
                router.dismissDialog()
                router.postErrorDialog(R.string.download_error)
            }
        }
    }

    /**
     * Shared between requestDownload, its cancel callback and the polling loop.
     */
    private var cancelled = false
    /**
     * Works recursively. DONE with non-empty text reports success, FAILED reports failure, and any
     * other state is checked again, waiting 1000 ms before recursing. For example, PENDING,
     * PENDING, DONE takes two checks and about two seconds. DONE with empty text keeps polling,
     * and after cancellation the callback is never invoked.
     */
    private fun checkDownloadState(state: MapDownloadState, callback: (DataResult<String>) -> Unit) {
        if (cancelled) return

        if (state.status == DownloadStatus.DONE && !state.text.isNullOrEmpty()) {
            callback(DataResult.success(state.text.toString()))
            return
        }

        if (state.status == DownloadStatus.FAILED) {
            callback(DataResult.failure(Error()))
            return
        }

        // Poll the download state again after a short delay
        downloader.check(state.id) { newState ->
            if (newState.isSuccess) {
                Handler().postDelayed({
                    if (cancelled) return@postDelayed

                    val nextState = newState.data
                    if (nextState != null) {
                        checkDownloadState(nextState, callback)
                    } else {
                        callback(DataResult.failure(Error()))
                    }
                }, 1000)
            } else {
                callback(DataResult.failure(Error()))
            }
        }
    }

    /**
     * Builds a share title from the photo_share_title string plus the formatted address, falling
     * back to the app name when the service has no address.
     */
    override fun sharePhoto(photo: Photo) {
        var trackTitle = context.get()!!.getString(R.string.app_name)
        val address = skiService.locationState.address
        if (address != null) {
            trackTitle = displayUtils.formatAddress(address)
        }
        val title = "${context.get()!!.getString(R.string.photo_share_title)} $trackTitle"
        val message = context.get()!!.getString(R.string.photo_share_message)

        router.sharePhoto(photo, title, message)
    }

    /**
     * Under WIFI_ONLY, only a CELLULAR result blocks downloads; every other connection type, and
     * every other mode, allows them.
     */
    private fun isDownloadAllowed(): Boolean {
        if (userPreferences.mapDownloadMode == MapDownloadMode.WIFI_ONLY) {
            val connectionType = ConnectionChecker.check(context.get()!!)
            if (connectionType == ConnectionType.CELLULAR) {
                return false
            }
        }
        return true
    }

    /**
     * Loads offline maps on the IO dispatcher only while the map is not yet ready, then hands them
     * to the view back on the main thread.
     */
    override fun onServiceBound() {
        if (!mapReady) {
            scope.launch {
                val offlineMaps = withContext(Dispatchers.IO) { offlineMapsRepository.getOfflineMaps() }
                view.setOfflineMaps(offlineMaps)
            }
        }
        updateTripView()
    }

    /**
     * An active trip, meaning any state other than NOT_ACTIVE, clears the map and redraws it.
     * Markers are drawn only once the map is ready, while the trip points and the info panel are
     * always set.
     */
    private fun updateTripView() {
        if (!serviceBound) return

        val trip = skiService.activeTrip

        if (trip != null && trip.state != TripState.NOT_ACTIVE) {
            view.clearMapContent()
            if (mapReady) {
                view.showEmptyTrip()
                showTrip(trip)
            }
            view.setTripPoints(trip.tripPoints)

            // The address is optional and stays null when the service has none.
            val address = skiService.locationState.address?.let { displayUtils.formatAddress(it) }
            val duration = displayUtils.formatTripDuration(trip.duration)
            val date = displayUtils.formatDate(context.get()!!, trip.date)
            val distance = displayUtils.formatDistance(context.get()!!, trip.distance)
            view.showTripInfo(address, date, duration, distance)
        } else {
            view.hideTripInfo()
            view.hideTripPoints()
            if (mapReady) {
                view.showEmptyTrip()
            }
        }
    }

    /**
     * Walks the points once. When photos are enabled, it places a start marker at the first point
     * and photo markers at each point that has photos. It then restores the current location pin
     * from lastLatLng and adds the waypoints and the track.
     */
    private fun showTrip(trip: LABTrip) {
        val tripPoints = trip.tripPoints

        if (tripPoints.isEmpty()) {
            view.showEmptyTrip()
            return
        }

        var startAdded = false
        var i = 0
        val size = tripPoints.size
        val context = this.context.get()!!
        val showPhotos = UserPreferences(context).showPhotos

        while (i < size) {
            val tripPoint = tripPoints[i]
            if (showPhotos) {
                if (!startAdded) {
                    view.addStartMarker(tripPoint.latitude, tripPoint.longitude)
                    startAdded = true
                }

                val photos = tripPoint.photos
                if (photos.isNotEmpty()) {
                    view.addPhotoMarkers(tripPoint.latitude, tripPoint.longitude, photos.toList())
                }
            }
            i++
        }

        if (showPhotos && lastLatLng != null) {
            view.showCurrentLocation(lastLatLng!!.latitude, lastLatLng!!.longitude)
        }

        for (waypoint in trip.waypoints) {
            view.addWaypoint(waypoint)
        }

        view.showTripPoints(tripPoints)
    }

    /**
     * Follows the user only while the map is both visible and ready.
     */
    override fun onLocationUpdated(latLng: LatLng) {
        if (visible && mapReady) {
            view.centerOn(latLng.latitude, latLng.longitude)
        }
    }

    override fun onTripUpdated(trip: LABTrip) {
        updateTripView()
    }

    /**
     * Remembers the newest point so that showTrip can restore the current location pin after
     * clearMapContent.
     */
    override fun onTripPointAdded(tripPoint: LABTripPoint) {
        lastLatLng = LatLng(tripPoint.latitude, tripPoint.longitude)
        view.showCurrentLocation(tripPoint.latitude, tripPoint.longitude)
    }

    override fun onAddressChanged(address: Address) {
        view.showTripInfo(displayUtils.formatAddress(address))
    }

    /**
     * These statistics callbacks are accepted but change nothing on this screen.
     */
    override fun onTripStateChanged(tripState: TripState) {}

    override fun onSpeedChanged(speed: Float, isMax: Boolean) {}

    override fun onAltitudeChanged(altitude: Float) {}

    override fun onAltitudeRangeChanged(min: Float, max: Float) {}

    override fun onDistanceChanged(distance: Float) {}

    override fun onStopRequested() {
        router.showActivityPausedDialog()
    }

    override fun onResetRequested() {
        view.resetMap()
    }

    /**
     * Pauses only if the map is visible; the same flag lets a later toggleMapView resume it.
     */
    override fun onPause() {
        if (visible) {
            view.pauseMap()
            visible = false
        }
    }

    override fun onProgressUpdated(downloaded: Float, total: Long, receivedLength: Long) {
        val formatter = DisplayUtils()
        // Shows raw byte counts such as "512/2048" next to the progress value.
        val downloadicText = "$receivedLength/$total"
        router.reportProgress(downloaded, downloadicText)
    }

    /**
     * Only the duration field of the trip info is updated; moving time is ignored.
     */
    override fun onTimeChanged(time: Long, movingTime: Long) {
        view.showTripInfo(duration = displayUtils.formatTripDuration(time))
    }

    fun getMaxZoom(): Float {
        return maxZoom
    }

    fun setMaxZoom(maxZoom: Float) {
        this.maxZoom = maxZoom
    }

    fun getMinZoom(): Float {
        return minZoom
    }

    fun setMinZoom(minZoom: Float) {
        this.minZoom = minZoom
    }

    fun getCurrentZoom(): Float {
        return currentZoom
    }

    fun setCurrentZoom(currentZoom: Float) {
        this.currentZoom = currentZoom
    }

    fun isVisible(): Boolean {
        return visible
    }

    fun isServiceBound(): Boolean {
        return serviceBound
    }

    fun setServiceBound(serviceBound: Boolean) {
        this.serviceBound = serviceBound
    }

    /**
     * Saves the mode by its ordinal and then shows a chart chosen by the index. An index beyond
     * the enum's size throws before anything is shown, and an index outside 0..3 shows no chart.
     */
    override fun onChartModeSelected(index: Int) {
        val prefs = UserPreferences(context.get()!!)
        prefs.chartMode = ChartMode.values()[index]

        when (index) {
            0 -> view.showElevationOverTime(prefs.chartSettings)
            1 -> view.showElevationOverDistance(prefs.chartSettings)
            2 -> view.showSpeedOverTime(prefs.chartSettings)
            3 -> view.showSpeedOverDistance(prefs.chartSettings)
        }
    }
}
