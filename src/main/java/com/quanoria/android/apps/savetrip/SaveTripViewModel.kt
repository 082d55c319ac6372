/*
 * Ends the current trip and turns it into the state of a save screen, where the user can rename
 * the trip, change its activity type, save it with an optional preview image, or delete it.
 * tripFlow calls tripHandler.endTrip when collection starts and builds a SaveTripUi holding
 * formatted data items and map route data. state then layers the user's name and activity type
 * over that trip. The no-argument onSave and onDelete act on the trip held in state.value.
 * Progress and results reach the screen through the saving, saved and deleting flows.
 */
package com.quanoria.android.apps.savetrip

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.datatrip.TripFlowRepositoryImpl
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.uitrip.TripHandler
import units.format.Display2 as Display
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.util3.BinaryUtils
import app.flow.Preferences2 as Preferences
import app.trips.save.SaveTripUi
import tracking.TrackingSource
import app.trip.ui.TripCardDefaults
import com.quanoria.android.apps.tracker.coremodel.trip.DataItemType
import app.trip.PhotoRecord
import triprepository.TripsRepository
import java.io.File
import java.io.FileOutputStream

class SaveTripViewModel(
    private val preferences: Preferences,
    tripFlowRepository: TripFlowRepositoryImpl,
    private val tripsRepository: TripsRepository,
    private val tripHandler: TripHandler,
    private val display: Display,
    trackingSource: TrackingSource,
    private val context: Context,
) : ViewModel() {

    /**
     * Set by onScreenshot. If it is still null when onSave runs, the trip is saved without a
     * preview image path.
     */
    var previewBitmap: Bitmap? = null

    private val nameFlow = MutableStateFlow<String?>(null)
    private val activityTypeFlow = MutableStateFlow<ActivityType?>(null)
    private val deletingFlow = MutableStateFlow(false)
    val saveEnabled = MutableStateFlow(false)
    val deleteEnabled = MutableStateFlow(false)
    private val savingFlow = MutableStateFlow(false)
    private val savedFlow = MutableStateFlow(false)

    /**
     * Turns true after removeTrip finishes. It also turns true after the advert step that follows
     * a save.
     */
    val deleting = deletingFlow

    val saving = savingFlow

    val saved = savedFlow

    /**
     * This flow is cold. Because state shares it with WhileSubscribed(5000), the flow restarts,
     * and endTrip runs again, if collectors return after more than 5 seconds away.
     */
    private val tripFlow = flow<SaveTripUi?> {
        val trip = tripHandler.endTrip()

        if (trip == null) {
            emit(null)
        } else {
            val distanceUnit: com.quanoria.android.apps.tracker.coremodel.base.Unit = preferences.distanceUnit()
            val speedUnit: com.quanoria.android.apps.tracker.coremodel.base.Unit = preferences.speedUnit()
            val elevationUnit: com.quanoria.android.apps.tracker.coremodel.base.Unit = preferences.elevationUnit()
            val mapRouteData = BinaryUtils.toMapRouteData(trip, true)
            val tripCardData = TripCardDefaults.defaultTripCardData

            // Each DataItemType in the default card's saveData becomes one display item, formatted
            // in the user's distance, speed and elevation units.
            val dataItems = (tripCardData.saveData as List<DataItemType>).map {
                display.buildItem(it, trip, distanceUnit, speedUnit, elevationUnit)
            }

            emit(SaveTripUi(trip, mapRouteData, dataItems, trip.trip.name, trip.trip.activityType))
        }
    }

    /**
     * A null trip never passes, so state keeps the placeholder (no trip, WALKING) in that case.
     * The name comes from nameFlow once onSetName has run; until then the trip keeps its own name.
     */
    val state = tripFlow.filterNotNull().combine(nameFlow) { trip, name ->
        if (name != null) trip.name = name
        // The name is written into the same SaveTripUi object, so the override stays applied when
        // later combine steps pass the trip on.
        trip
    }.combine(activityTypeFlow) { trip, activityType ->
        if (activityType != null) trip.activityType = activityType
        trip
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000),
        SaveTripUi(null, null, emptyList<Any>(), null, ActivityType.WALKING)
    )

    /**
     * The trip is removed on the IO dispatcher, and deleting is then set on Main.
     */
    fun onDelete(trip: PhotoRecord) {
        viewModelScope.launch(Dispatchers.IO) {
            tripsRepository.removeTrip(trip)

            viewModelScope.launch(Dispatchers.Main) {
                deletingFlow.emit(true)
            }
        }
    }

    fun onSave(trip: PhotoRecord) {
        viewModelScope.launch(Dispatchers.IO) {
            // saving turns true before any file or repository work, and the Main block below
            // clears it again.
            savingFlow.emit(true)

            // Reads from state so that the user's edits win. A missing name is stored as an empty
            // string.
            val name = state.value.name ?: ""
            trip.trip.name = name

            val activityType = state.value.activityType
            trip.trip.activityType = activityType

            previewBitmap?.let { bitmap ->
                var imagePath: String? = null

                try {
                    // The millisecond timestamp keeps each preview file apart, giving names like
                    // cacheDir/images/activity_preview_<millis>.jpeg.
                    val fileName = "activity_preview_" + System.currentTimeMillis()
                    val file = File(context.cacheDir, "images").also {
                        it.mkdirs()
                    }
                    val imageFile = File(file, "$fileName.jpeg")
                    // Writes at JPEG quality 80. The use block closes the stream even when
                    // compress throws.
                    FileOutputStream(imageFile).use { outputStream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
                    }
                    imagePath = imageFile.path
                } catch (_: Exception) {
                    // do nothing
                }

                // If any step above throws, imagePath stays null and the trip keeps its previous
                // previewImageLocalPath.
                imagePath?.let { path ->
                    trip.trip.previewImageLocalPath = path
                }
            }


            // The trip is added first and then synchronized, both on the IO dispatcher.
            tripsRepository.addTrip(trip, true)
            tripsRepository.synchronizeTripData(trip)

            viewModelScope.launch(Dispatchers.Main) {
                // saved is set before saving is cleared, so an observer never sees both flags
                // false after a save.
                savedFlow.emit(true)
                savingFlow.emit(false)

                // Needs AdvertHelper.adViewer to be set. Without it, this throws
                // IllegalArgumentException after saved is already true.
                val advertViewer = AdvertHelper.adViewer ?: throw IllegalArgumentException("Required value was null.")

                // The callback sets deleting to true, so that flag also marks the end of a save
                // flow.
                advertViewer.showInterstitialIfNeeded("always", 0) {
                    viewModelScope.launch(Dispatchers.Main) {
                        deletingFlow.emit(true)
                    }
                }
            }
        }
    }

    /** Keeps the map's picture for the trip's preview image. */
    fun onScreenshot(bitmap: Bitmap) {
        previewBitmap = bitmap
    }

    /** Saves the trip shown, once it has been read. */
    fun onSave() {
        state.value.domain?.let { onSave(it) }
    }

    /** Deletes the trip shown, once it has been read. */
    fun onDelete() {
        state.value.domain?.let { onDelete(it) }
    }

    fun onSetActivityType(activityType: ActivityType) {
        viewModelScope.launch {
            // A MutableStateFlow ignores a value equal to its current one, so choosing the same
            // type again changes nothing.
            activityTypeFlow.emit(activityType)
        }
    }

    fun onSetName(name: String) {
        viewModelScope.launch {
            nameFlow.emit(name)
        }
    }
}
