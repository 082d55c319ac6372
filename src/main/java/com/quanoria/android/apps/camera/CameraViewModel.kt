package com.quanoria.android.apps.camera

import app.flow2.AccountRepository2
import com.quanoria.android.apps.coredataaddress.GeocoderAddressSource as PressureSource
import analytics.AnalyticsProvider
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.uishare.ShareHandlerImpl
import app.render.TextDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.MediaSaver
import navigation.Navigator
import app.flow.Preferences2
import storage.ImageFiles
import tracking.AnalyticsTracker
import app.trip.Photo2
import app.export.TripFlowRepository
import app.ui.state2.ContentState
import app.ui.state2.ErrorState
import app.ui.state2.TakePhotoState
import units.format.Display2
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream
import java.util.UUID

/**
 * Camera screen view model:
 *
 * 1. Collect [state] to observe UI state
 *    - starts as TakePhotoState
 * 2. [onPhotoCaptured] marks saving as in progress and publishes the captured photo uri
 * 3. Action buttons:
 *    - onNext  — clears the pending photo uri
 *    - onShare — shares the bitmap
 *    - onSave  — saves the bitmap to a file and the gallery and attaches it to the active trip
 */
class CameraViewModel(
    private val tripFlowRepository: TripFlowRepository,
    accountRepository: AccountRepository2,
    imageManipulator: TextDrawable,
    preferences: Preferences2,
    addressDataSource: PressureSource,
    shareHandler: ShareHandlerImpl,
    fileDataSource: MediaSaver,
    display: Display2,
    // Context is needed to create the image file and to save the bitmap to MediaStore
    private val context: Context,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val shareHandler: Navigator = shareHandler

    /**
     * Construction throws IllegalStateException when "photoPath" is absent.
     */
    init {
        // photoPath is required in the saved state
        checkNotNull(savedStateHandle.get<String>("photoPath"))
    }

    private val pendingUri = MutableStateFlow<Uri?>(null)
    private val saveDone   = MutableStateFlow(false)

    // True while a photo is being saved.
    private val isSaving = MutableStateFlow(false)

    /** The screen's spinner: a photo is being shown or saved. */
    val isLoading: StateFlow<Boolean> = isSaving

    fun onNext(path: String) {
        AnalyticsTracker.trackEvent(AnalyticsProvider.current, "TrackerAndroid_Camera_NextPhoto")
        viewModelScope.launch { pendingUri.emit(null) }
    }

    fun onSave(bitmap: Bitmap) {
        AnalyticsTracker.trackEvent(AnalyticsProvider.current, "TrackerAndroid_Camera_SavePhoto")
        // The flag is checked and set on the calling thread before the coroutine starts, so a
        // second tap during a save returns at once instead of starting a second save.
        if (isSaving.value) return
        isSaving.value = true


        viewModelScope.launch(Dispatchers.IO) {
            val trip = tripFlowRepository.getTripSnapshot() ?: run {
                // Clears the flag when there is no trip, so later saves are not blocked.
                isSaving.value = false
                return@launch
            }

            // Save the bitmap to a new image file
            val filename = UUID.randomUUID().toString()
            val outputFile = ImageFiles.createImageFile(context)

            val stream = ByteArrayOutputStream()
            // JPEG at quality 80 (range 0–100).
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
            FileOutputStream(outputFile).use {
                it.write(stream.toByteArray())
                it.flush()
            }

            // Determine next photo Id
            val tripPoints = trip.tripPoints
            val photos = tripPoints.map { it.photos }
            val flatPhotos = photos.flatten()
            val flatPhotoCount = flatPhotos.size

            // App name plus current millis, so saves made in different milliseconds get different
            // titles.
            var photoTitle = context.getString(R.string.app_name) + System.currentTimeMillis()

            // A gallery insert failure is swallowed; the file write and trip attachment still go
            // ahead.
            try {
                // Insert into MediaStore
                val url = MediaStore.Images.Media.insertImage(
                    context.contentResolver, bitmap, photoTitle, ""
                )
            } catch (ex: Exception) {
                // Failed to insert to Android Gallery
            }

            withContext(Dispatchers.Main) {
                // Equals the photo count across all trip points; two points with 3 and 1 photos
                // give id 4.
                val photoId: Long = flatPhotoCount.toLong()
                val photoUID = UUID.randomUUID().toString()
                val originalServerId = trip.trip.id.toString()
                // Null when the trip has no points.
                val peakTripPointId = tripPoints.lastOrNull()?.id
                val photoDiskPath = "${outputFile.path}"
                val photo2 = Photo2(
                    photoId,
                    photoUID,
                    originalServerId,
                    peakTripPointId,
                    photoDiskPath,
                    null,
                    false
                )

                // Attach the photo to the last point of the current trip
                val currentTrip = tripFlowRepository.getTripSnapshot()
                // The snapshot is read again on Main; with no trip points nothing is attached, but
                // saveDone is still emitted.
                if (currentTrip != null && currentTrip.tripPoints.isNotEmpty()) {
                    val peak = currentTrip.tripPoints.last()
                    // Builds a new list and assigns it, rather than changing the list the point
                    // already holds.
                    val updated = peak.photos.toMutableList()
                    updated.add(photo2)
                    peak.photos = updated
                }

                saveDone.emit(true)
            }
        }.invokeOnCompletion { isSaving.value = false }
    }

    fun onShare(bitmap: Bitmap) {
        AnalyticsTracker.trackEvent(AnalyticsProvider.current, "TrackerAndroid_Camera_SharePhoto")
        viewModelScope.launch { (shareHandler as ShareHandlerImpl).shareImage(bitmap) }
    }

    fun onPhotoCaptured(uri: Uri) {
        viewModelScope.launch {
            // The saving flag is raised before the uri is published, and is lowered once state
            // reaches ContentState.
            isSaving.emit(true)
            pendingUri.emit(uri)
        }
    }

    /**
     * Starts as TakePhotoState, and keeps upstream collection alive 5000 ms after the last
     * subscriber leaves.
     */
    val state = combine(
        pendingUri,
        tripFlowRepository.getTripFlow(),
        accountRepository.userFlow(),
        { uri, trip, _ -> cameraUiState(uri, trip, context, display, preferences, addressDataSource) }
    )
        .flowOn(Dispatchers.IO)
        .onEach {
            // Content state clears the saving flag
            if (it is ContentState) {
                viewModelScope.launch { isSaving.emit(false) }
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), TakePhotoState.INSTANCE)

    /** The state's error (no trip to take a photo on), which closes the screen; else null. */
    val error = state.map { it as? ErrorState }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
}
