/*
 * Shows a finished trip on a map and lets the user name and save it, discard it, or pick a sport
 * to record again. onCreate builds the dependency graph, attaches the presenter and hands it any
 * trip stored earlier through setTrip. The presenter then drives the screen through the EditView
 * callbacks: map setup, route, markers, stats and header. The map arrives asynchronously, so `map`
 * stays null until its ready callback, and the presenter learns through onMapReady when drawing
 * can start. Saving runs through a bound SkiService, and the service connection gives the
 * presenter its service reference and saving flag.
 */
package app.dravivia.skitracker.presentation.edit

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.IBinder
import android.text.SpannableString
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import app.dravivia.labtrackercore.core.entities.trip.LABTrip
import app.dravivia.labtrackercore.core.entities.trip.LABTripPoint
import app.dravivia.labtrackercore.core.entities.trip.LABWaypoint
import app.dravivia.labtrackercore.module.photo.Photo
import app.dravivia.skitracker.service.SkiService
import app.dravivia.skitracker.utils.BillingHelper

import com.quanoria.android.apps.maps.views.LabLatLng
import com.quanoria.android.apps.maps.views.LabMap
import com.quanoria.android.apps.skipal.R
import com.google.android.gms.ads.AdRequest

import component.DaggerEditComponent
import events.Event
import events.EventReceiver
import javax.inject.Inject
import kotlin.collections.n_2
import kotlinx.android.synthetic.main.activity_edit.*
import maps.MapOptions
import maps.MarkerOptions
import maps.OfflineOverlay
import maps.PhotoMarker
import maps.PolylineOptions
import maps.WaypointMarker
import module.EditModule
import offline.OfflineMapRequest
import snapshot.SnapshotSupport

class EditActivity : AppCompatActivity(), EditView, EventReceiver {

    /**
     * Null until the ready callback in initMap assigns it, so every drawing call made before then
     * does nothing through the safe calls.
     */
    var map: LabMap? = null

    /**
     * Both fields are filled by injectDependencies and would throw if read before it runs.
     */
    @Inject lateinit var presenter: EditPresenter
    @Inject lateinit var router: EditRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit)

        // Must come before the presenter calls below, because the lateinit fields are unset until
        // injection.
        injectDependencies()

        presenter.attach(this, this)
        presenter.setRouter(router)
        // The static trip is cleared after it is passed on, so a later re-creation of the activity
        // does not hand the same trip to saveTrip again.
        pendingTrip?.let {
            presenter.saveTrip(it)
            pendingTrip = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the purchase state is checked again each time the screen comes
        // back.
        loadAds()
    }

    override fun onStart() {
        super.onStart()
        // Loading is shown each time the activity becomes visible; onStop hands the matching stop
        // to the presenter.
        presenter.showLoading()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    /**
     * Received events are accepted and ignored.
     */
    override fun onEventReceived(event: Event?) {}

    override fun setupButtons() {
        // Each listener passes this activity to a companion function that reaches the presenter or
        // router.
        recordBtn.setOnClickListener { onRecordClick(this@EditActivity) }
        saveBtn.setOnClickListener { onSaveClick(this@EditActivity) }
        cancelBtn.setOnClickListener { onCancelClick(this@EditActivity) }
    }

    override fun drawRoute(tripPoints: List<LABTripPoint>) {
        val ol = PolylineOptions()
        ol.setWidth(resources.getDimensionPixelSize(R.dimen.map_route_width))
        ol.setColor(ContextCompat.getColor(this, android.R.color.black))

        // Points are added in list order, so the line joins them in the order the trip recorded
        // them.
        for (point: LABTripPoint in tripPoints) {
            ol.addPoint(LabLatLng(point.latitude, point.longitude))
        }

        map?.addPolyline(ol)
    }

    override fun setToolbarTitle(title: String) {
        // The toolbar is made the action bar again on every call before the title and the
        // up-navigation listener are set.
        setSupportActionBar(this@EditActivity.toolbarView)
        supportActionBar!!.r(true)
        supportActionBar!!.s(true)

        this@EditActivity.toolbarView.title = title
        this@EditActivity.toolbarView.setNavigationOnClickListener { onNavigateUpClick(this@EditActivity) }
    }

    private fun createMarkerOptions(latitude: Double, longitude: Double, iconId: Int): MarkerOptions {
        val markerOptions = MarkerOptions()

        val position = LabLatLng(latitude, longitude)
        markerOptions.setPosition(position)

        // The icon bitmap is decoded again for every marker; nothing is cached.
        val bitmap = BitmapFactory.decodeResource(resources, iconId)
        markerOptions.setIcon(bitmap)

        return markerOptions
    }

    override fun addStartMarker(latitude: Double, longitude: Double) {
        // The start, waypoint, photo and finish markers differ only in the icon resource id passed
        // here.
        map?.addMarker(createMarkerOptions(latitude, longitude, 2131231027))
    }

    override fun addWaypointMarker(waypoint: LABWaypoint) {
        // If the map is not ready, the marker is null and none of the waypoint details below are
        // set.
        val waypointMarker: WaypointMarker? =
            map?.addMarker(createMarkerOptions(waypoint.latitude, waypoint.longitude, 2131231029))

        waypointMarker?.setWaypoint(waypoint)
        waypointMarker?.setTitle(getString(R.string.waypoint))
        waypointMarker?.setDescription(waypoint.description)
    }

    override fun addPhotoMarker(latitude: Double, longitude: Double, photo: Photo) {
        val photoMarker: PhotoMarker? = map?.addMarker(createMarkerOptions(latitude, longitude, 2131231026))

        photoMarker?.setPhoto(photo)
    }

    override fun addFinishMarker(latitude: Double, longitude: Double) {
        map?.addMarker(createMarkerOptions(latitude, longitude, 2131231024))
    }

    override fun showStats(time: SpannableString, distance: SpannableString, avgPace: SpannableString) {
        timeTextView.text = time
        distanceTextView.text = distance
        speedTextView.text = avgPace
    }

    override fun showTrackPoints(tripPoints: List<LABTripPoint>) {
        // Returning early means fitPoints is never given an empty set of points.
        if (tripPoints.isEmpty()) {
            return
        }

        val latLons = tripPoints.map { LabLatLng(it.latitude, it.longitude) }
        map?.fitPoints(n_2.v0(latLons), 0.0)
    }

    override fun showHeader(icon: Int, text: String) {
        imageView.setImageResource(icon)
        textView.text = text
    }

    private fun injectDependencies() {
        DaggerEditComponent.builder().editModule(EditModule(this)).build().inject(this)
    }

    override fun loadAds() {
        // Buyers get the ad view hidden with GONE; everyone else gets a fresh ad request on each
        // call.
        if (BillingHelper.instance.isPurchased()) {
            adView.visibility = View.GONE
        } else {
            val adRequestBuilder = AdRequest.Builder()
            adView.loadAd(adRequestBuilder.build())
        }
    }

    override fun initMap(requests: List<OfflineMapRequest>?) {
        val mapContainer = findViewById<ViewGroup>(R.id.activityEditMapView)

        val properties = MapOptions().setBaseUrl("http://maps.skitracker.example/")

        LabMap.create(mapContainer, properties, object : LabMap.OnMapReadyListener {
            override fun onMapReady(map: LabMap) {
                this@EditActivity.map = map

                if (requests != null) {
                    // Each offline request gets its own overlay. An exception for one request is
                    // swallowed, and the loop goes on to the next request.
                    for (request in requests) {
                        try {
                            val overlay = OfflineOverlay()
                            overlay.setSource(request.source)
                            map.addOfflineOverlay(overlay)
                        } catch (ignored: Exception) {}
                    }
                }

                // A second tile source is layered on top, covering zoom levels 0 to 18 with PNG
                // tiles.
                val overlayProperties = MapOptions()
                overlayProperties.setMinZoom(0)
                overlayProperties.setMaxZoom(18)
                overlayProperties.setFileExtension("png")
                overlayProperties.setBaseUrl("https://www.opensnowmap.org/pistes/")

                map.addTileOverlay(overlayProperties)

                // Called last, after the map field is set and the overlays are added, so any
                // drawing the presenter starts here finds a map.
                presenter.onMapReady()
            }
        })
    }

    override fun bindSkiService() {
        Log.d("EDIT_ACTIVITY", "bindService")
        // BIND_AUTO_CREATE creates the service if needed. The connection result arrives later, in
        // serviceConnection.
        bindService(Intent(this, SkiService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun unbindSkiService() {
        unbindService(serviceConnection)
        // The saving flag is cleared right after unbinding.
        presenter.setSaving(false)
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The cast expects the in-process LocalBinder from SkiService.
            val binder = service as SkiService.LocalBinder
            presenter.skiService = binder.service
            // The presenter gets the service reference first, then registers as its listener, and
            // only then is the saving flag raised.
            presenter.skiService.setListener(presenter)
            presenter.setSaving(true)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // The presenter stops listening when the connection drops.
            presenter.skiService.setListener(null)
            presenter.setSaving(false)
        }
    }

    companion object {
        // Trip handed over before the activity is started; consumed in onCreate.
        private var pendingTrip: LABTrip? = null

        /**
         * Passing null clears any trip still waiting to be picked up.
         */
        fun setTrip(trip: LABTrip?) {
            pendingTrip = trip
        }

        private fun onNavigateUpClick(baseActivity: EditActivity) {
            baseActivity.router.navigateUp()
        }

        private fun onSaveClick(baseActivity: EditActivity) {
            // Attach a snapshot of the map when one can be taken.
            if (SnapshotSupport.isAvailable(baseActivity)) {
                // The snapshot arrives in a callback. The trip name is read when that callback
                // runs, not at the moment of the click.
                baseActivity.map?.takeSnapshot { bitmap ->
                    baseActivity.presenter.finishWithImage(baseActivity.tripNameField.text.toString(), bitmap)
                }
            } else {
                // Without snapshot support, the trip finishes with its name and no image.
                baseActivity.presenter.finishWithImage(baseActivity.tripNameField.text.toString(), null)
            }
        }

        private fun onCancelClick(baseActivity: EditActivity) {
            baseActivity.presenter.discard()
        }

        private fun onRecordClick(baseActivity: EditActivity) {
            baseActivity.presenter.chooseSport()
        }
    }
}
