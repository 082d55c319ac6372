/*
 * Loads one trip, chosen by the "tripId" saved-state argument, and exposes it as a screen state.
 * That state is merged with the signed-in user's data. Export requests re-read the trip by UUID,
 * build GPX, KML or KMZ content with ExportManager, write it through TrackExporter and share the
 * resulting URI. Screenshots are saved as JPEG previews in the cache, the trip is updated, and the
 * info flag can be raised.
 */
package com.quanoria.android.apps.activitydetails

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import tripdata.ExportManager
import app.export.TrackExporter
import triprepository.TripsRepository
import app.flow.Preferences2 as Preferences
import app.flow2.AccountRepository2 as AccountRepository
import app.trip.Photo2 as PhotoInfo
import app.trip.PhotoRecord
import app.ui.state.LoadingState as ScreenLoadingState
import geo.GeoUtils
import navigation.Navigator as ShareHandler
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mapping.toUiState
import result.LoadingState
import result.SuccessState
import result.UiState
import units.format.Display2 as Display

class ActivityDetailsViewModel(
    private val tripsRepository: TripsRepository,
    geoUtils: GeoUtils,
    accountRepository: AccountRepository,
    preferences: Preferences,
    private val exportManager: ExportManager,
    private val fileManager: TrackExporter,
    private val shareHandler: ShareHandler,
    val display: Display,
    private val context: Context,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * checkNotNull throws IllegalStateException while the ViewModel is created if the "tripId"
     * argument is missing.
     */
    private val tripId: String = checkNotNull(savedStateHandle["tripId"])

    private val infoVisible = MutableStateFlow(false)
    /**
     * Holds LoadingState until the init block replaces it with the loaded trip.
     */
    private val tripState = MutableStateFlow<UiState>(LoadingState.INSTANCE)

    val infoVisibleFlow: StateFlow<Boolean> = infoVisible

    /**
     * Emits again whenever the trip state or the user changes. Sharing stops 5000 ms after the
     * last collector leaves, so short gaps such as rotation keep it alive.
     */
    val uiState = combine(
        tripState,
        accountRepository.userFlow(),
        ActivityDetailsUiStateStream(context, geoUtils, display, preferences)::invoke,
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ScreenLoadingState.INSTANCE)

    init {
        // The trip is fetched once here and is not refreshed afterward.
        viewModelScope.launch {
            val data = tripsRepository.getTripWithDetails(tripId)
            tripState.emit(data.toUiState())
        }
    }

    fun dismissInfo() {
        viewModelScope.launch {
            infoVisible.emit(false)
        }
    }

    fun export(uuid: UUID, type: ExportType) {
        // Each call starts its own coroutine, so repeated taps export and share more than once.
        viewModelScope.launch {
            // Only the first SuccessState is exported and shared; loading and error states are
            // skipped.
            tripsRepository.observeTripsMatching(uuid.toString()).first { it is SuccessState }.let { uiState ->
                if (uiState is SuccessState) {
                    val newTrip = uiState.data as PhotoRecord
                    when (type) {
                        // A null URI from exportFile means nothing is shared and no error is
                        // reported.
                        ExportType.GPX -> fileManager.exportFile("export.gpx", exportManager.exportToGpx(newTrip))?.let { uri ->
                            shareHandler.shareUri(uri)
                        }

                        ExportType.KML -> fileManager.exportFile("export.kml", exportManager.exportToKml(newTrip, newTrip.trip.name.toString()))?.let { uri ->
                            shareHandler.shareUri(uri)
                        }

                        // The KMZ holds the KML text together with every photo attached to the
                        // trip points.
                        ExportType.KMZ -> {
                            val photos = ArrayList<PhotoInfo>()
                            // Photos are flattened in point order. For example, points with 2 and
                            // 1 photos give a list of 3.
                            newTrip.tripPoints.forEach { point -> point.photos.forEach { image -> photos.add(image) } }
                            val kmlData = exportManager.exportToKml(newTrip, newTrip.trip.name.toString())
                            fileManager.exportTrack(kmlData, photos)?.let { uri ->
                                shareHandler.shareUri(uri)
                            }
                        }
                    }
                }
            }
        }
    }

    fun onScreenshot(bitmap: Bitmap, record: PhotoRecord, showInfo: Boolean) {
        viewModelScope.launch {
            // The millisecond timestamp makes each preview file name distinct.
            val filename = "activity_preview_${System.currentTimeMillis()}.jpeg"
            // Save the preview image into the cache directory; on failure no path is set
            var path: String?
            try {
                // mkdirs creates the "images" folder if it is missing. Its result is ignored when
                // the folder already exists.
                val imagesDirectory = File(context.cacheDir, "images").apply { mkdirs() }
                val file = File(imagesDirectory, filename)
                // use closes the stream even when compress throws. JPEG quality is 80 on a 0 to
                // 100 scale.
                FileOutputStream(file).use { fileOutputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream)
                }
                path = file.path
            } catch (e: Exception) {
                // Any failure leaves the trip's existing preview path unchanged.
                path = null
            }
            if (path != null) record.trip.previewImageLocalPath = path
            // The trip is saved even when writing the image failed.
            tripsRepository.modifyTrip(record, true)

            if (showInfo) {
                // The flag is emitted on the main dispatcher.
                withContext(Dispatchers.Main) {
                    infoVisible.emit(true)
                }
            }
        }
    }

}
