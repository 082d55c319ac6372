/*
 * Shows a finished trip so the user can save it. saveTrip takes the trip and fills the view's
 * title, save button, stats and activity icon. onMapReady then draws the track with its start, end
 * and photo markers and its waypoints. The sport picker rewrites the trip's activity index, and
 * finishWithImage sets the name and optional image before endSavingActivity stores the trip on the
 * IO dispatcher, then broadcasts, opens details and closes on Main. attach must run before any
 * context-dependent step, and saveTrip must set trip before onMapReady, chooseSport or
 * finishWithImage read it.
 */
package app.dravivia.skitracker.presentation.edit

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.dravivia.labtrackercore.core.const_.ActivityType
import app.dravivia.labtrackercore.core.entities.trip.LABTrip
import app.dravivia.labtrackercore.core.entities.trip.LABTripPoint
import app.dravivia.labtrackercore.core.entities.trip.LABWaypoint
import app.dravivia.skitracker.BaseApp
import app.dravivia.skitracker.service.ServiceListener
import app.dravivia.skitracker.service.SkiService
import app.dravivia.skitracker.utils.DisplayUtils
import app.dravivia.skitracker.utils.UserPreferences
import com.fenvinia.tripsbusiness.repository.OfflineMapsRepository
import com.fenvinia.tripsbusiness.repository.TripsRepository
import com.quanoria.android.apps.skipal.R
import component.DaggerEdiTrackerComponent
import editmodule.EditTripViewModule
import helper.TripHelper
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import mapper.ActivityTypeMapper
import module.AppModule
import preferences.Preferences

class EditPresenter() : AttachListener, ServiceListener {

    @Inject
    lateinit var tripsRepository: TripsRepository
    @Inject
    lateinit var offlineMapsRepository: OfflineMapsRepository
    @Inject
    lateinit var skiService: SkiService
    @Inject
    lateinit var preferences: Preferences
    @Inject
    lateinit var displayUtils: DisplayUtils


    private var view: EditView? = null
    private lateinit var contextRef : WeakReference<Context>
    private lateinit var router: EditRouter
    lateinit var trip: LABTrip

    /**
     * Set from outside via setSaving. When true, discard and endSavingActivity first call
     * skiService.fetchTrip, and only endSavingActivity then writes the trip to the repository.
     */
    private var isSaving = false
    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling the others started on
     * scope.
     */
    private val job = SupervisorJob()
    /**
     * Main is the default dispatcher, so any launch without a dispatcher runs on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)



    init {
        injectDependencies()
    }

    private fun stopTracking() {
        skiService.stopRecording()
    }

    /**
     * Stats are formatted only while the context is still reachable. The icon is sent either way,
     * with an empty label if the context is gone.
     */
    private fun updateActivityView() {
        contextRef.get()?.let {
            view?.setTripInfo(displayUtils.formatDistance(it, trip.getDistance()), displayUtils.formatDuration(it, trip.getDuration()), displayUtils.formatSpeed(it, trip.getSpeed()))
        }

        val res: Int
        val name: Int
        // the trip stores the activity type as its ordinal
        when (ActivityType.values()[trip.getActivityType()]) {
            ActivityType.SKIING -> {
                res = R.drawable.ic_sport_skiing
                name = R.string.skiing
            }
            ActivityType.SKITOURING -> {
                res = R.drawable.ic_sport_skitouring
                name = R.string.ski_touring
            }
            ActivityType.SNOWBOARDING -> {
                res = R.drawable.ic_sport_snowboarding
                name = R.string.snowboarding
            }
            ActivityType.SPLITBOARDING -> {
                res = R.drawable.ic_sport_splitboarding
                name = R.string.splitboarding
            }
            ActivityType.WALKING -> {
                res = R.drawable.ic_sport_walking
                name = R.string.walking
            }
            ActivityType.RUNNING -> {
                res = R.drawable.ic_sport_running
                name = R.string.running
            }
            else -> {
                res = R.drawable.ic_sport_skiing
                name = R.string.skiing
            }
        }
        var s =  ""
        contextRef.get()?.let {
            s = it.getString(name)
        }
        view?.setActivityType(res,s)
    }


    /**
     * The isShowMap preference gates both the start/end markers and the photo markers. Waypoints
     * and track points are sent to the view regardless. For example, with three points and the
     * preference on, the start marker goes on the first point and the end marker on the third.
     */
    private fun showTrackOnMap(points: List<LABTripPoint>, waypoints: List<LABWaypoint>?) {

        val context = contextRef.get()!!
        val showMarkerForFirstAndLastLocation = UserPreferences(context).isShowMap()
        if (showMarkerForFirstAndLastLocation) {
            points.firstOrNull()?.let {view?.addStartMarker(it.getLatitude(), it.getLongitude())}
            points.lastOrNull()?.let {view?.addEndMarker(it.getLatitude(), it.getLongitude())}
        }

        for (point in points) {
            // A point with several photos gets one marker, using its last photo.
            if (showMarkerForFirstAndLastLocation && point.getPhotos().isNotEmpty()) {
                view?.addPhotoMarker(point.getLatitude(), point.getLongitude(), point.getPhotos().last())
            }
        }
        waypoints?.forEach {
            view?.addWaypoint(it)
        }

        // the view takes the points as a mutable list
        view?.showTrackPoints(points as MutableList<LABTripPoint>)

    }

    private fun endSavingActivity() {
        router.dismissDialog()

        // When not saving, only the dialog is dismissed. Nothing is stored and the screen stays
        // open.
        if (isSaving) {
            skiService.fetchTrip()
            // Captures the current trip so the background save writes this instance even if trip
            // is reassigned while it runs.
            val savedTrip = trip
            scope.launch (Dispatchers.IO){

            tripsRepository.saveTrip(
                TripHelper.toTripEntity(savedTrip, preferences.getUserId()),
                false
            )
             // This nested launch returns to Main, so the broadcasts and navigation happen only
             // after saveTrip has returned.
             scope.launch {
                     contextRef.get()?.let {
                         LocalBroadcastManager.getInstance(it).sendBroadcast(Intent("show_inter"))
                         LocalBroadcastManager.getInstance(it)
                             .sendBroadcast(Intent("end_test_writing"))
                     }
                     router.openDetails()
                     router.close()
            }

           }

        }
    }


    fun isSaving(): Boolean {
        return isSaving
    }

    fun setSaving(saving: Boolean) {
        isSaving = saving
    }


    override fun setRouter(router: EditRouter) {
        this.router = router
    }


    /**
     * The picked type is stored as an index via ActivityTypeMapper. updateActivityView reads it
     * back as an ActivityType ordinal and refreshes the icon.
     */
    override fun chooseSport() {
        router.showActivityTypePicker(
            activityPickedCallback = { type ->
                trip.setActivityType(ActivityTypeMapper.toIndex(type))
                updateActivityView()
            }
        )
    }

    /**
     * On confirmation, recording stops and the screen closes without writing the trip to the
     * repository.
     */
    override fun discard() {
        router.showAreYouSureDeleteDialog(
            onDelete = {
                if (isSaving) {
                    skiService.fetchTrip()
                }
                stopTracking()
                router.close()

            }
        )
    }

    override fun onMapReady() {
        println("MAP IS READY")
        // Markers and waypoints are added before showTrack receives the same points.
        showTrackOnMap(trip.getPoints(), trip.getWaypoints())
        view?.showTrack(trip.getPoints())
    }

    /**
     * Replaces the held trip. Only the title uses a fallback: an empty string when the context is
     * gone.
     */
    override fun saveTrip(trip: LABTrip) {
        this.trip = trip
        view?.onTripSet()
        view?.showSaveTitle(contextRef.get()?.getString(R.string.save_activity) ?: "")

        view?.showSaveButton()
        updateActivityView()
    }

    /**
     * A null context yields an empty weak reference, so the steps that check contextRef.get() skip
     * their context work. The offline maps are fetched on the IO dispatcher and handed to the view
     * from that coroutine.
     */
    override fun attach(view: EditView, context: Context?) {
        this.view = view
        contextRef = WeakReference<Context>(context)
        scope.launch(Dispatchers.IO) {
        view.setOfflineMaps(offlineMapsRepository.getOfflineMaps())}

    }

    override fun onSignalChanged(value: Float, available: Boolean) {
        // nothing
    }

    override fun onRangeChanged(min: Float, max: Float) {
        // nothing
    }

    override fun onServiceReady() {
        // nothing
    }

    private fun injectDependencies() {
        DaggerEdiTrackerComponent.builder()
            .appModule(AppModule(BaseApp.instance()))
            .tripViewModule(EditTripViewModule(this))
            .build()
            .inject(this)
    }

    override fun showLoading() {
        view?.showProgress()
    }


    override fun hideLoading() {
        view?.hideProgress()
    }


    /**
     * The name is set in both branches, and both end in endSavingActivity. A non-null bitmap is
     * encoded as PNG bytes and stored on the trip first; PNG is lossless, so the quality value 90
     * does not change the result.
     */
    override fun finishWithImage (name:String, newImage:Bitmap?){
        trip.setName(name)

        if (newImage != null) {
            val stream = ByteArrayOutputStream()
            newImage.compress(Bitmap.CompressFormat.PNG, 90, stream)
            val byteArray: ByteArray = stream.toByteArray()

            trip.setImage(byteArray)

            Log.d(TAG, "FINISH")

            endSavingActivity()

        }else{
                endSavingActivity()
            }


    }


    companion object {
        /**
         * Used as the log tag in finishWithImage.
         */
        private val TAG = EditPresenter::class.java.simpleName

    }

}
