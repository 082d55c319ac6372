package com.quanoria.android.apps.camera

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.render.TextBlockRenderer
import app.trip.PhotoRecord
import app.trip.Photo2
import app.trip.TripPoint
import com.quanoria.android.apps.camera.extension.toPhotoData
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.base.CoordinatesDisplayFormat
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import app.ui.state2.ContentState
import com.quanoria.android.apps.coredataaddress.GeocoderAddressSource
import com.quanoria.android.apps.datatrip.TestRecording
import com.quanoria.android.apps.datatrip.firstOnMainLooper
import com.quanoria.android.apps.datatrip.idleMainLooperUntil
import com.quanoria.android.apps.uishare.ShareHandlerImpl
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import media.MediaSaver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import playservices.ShadowLocationServices
import tracking.TrackingSource
import units.format.ValueFormatter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val recording = TestRecording(context)

    @After
    fun stop() = recording.close()

    @Test
    fun aPhotoIsStampedAndSavedToTheTripsLastPoint() {
        val repository = recording.repository
        var record: PhotoRecord? = null
        recording.run { repository.startTrip(false) }
        GlobalScope.launch(Dispatchers.Unconfined) { repository.getTripFlow().collect { record = it } }
        recording.fix(46.0, 2000.0)
        recording.fix(46.0005, 1990.0)
        val display = ValueFormatter(context)
        val model = CameraViewModel(
            repository, recording.account, TextBlockRenderer(), recording.preferences, GeocoderAddressSource(context),
            ShareHandlerImpl(display, recording.preferences, context, Dispatchers.Unconfined, TrackingSource()), MediaSaver(), display, context,
            SavedStateHandle(mapOf("photoPath" to "camera")),
        )

        // A captured photo is shown with the trip's figures drawn on it.
        val photo = File(context.filesDir, "shot.jpg")
        Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, photo.outputStream())
        model.onPhotoCaptured(Uri.fromFile(photo))
        val shown = firstOnMainLooper(model.state) { it is ContentState } as ContentState
        assertEquals(listOf(300, 400), listOf(shown.bitmap.width, shown.bitmap.height))
        assertTrue((0 until 300).any { x -> (0 until 400).any { y -> shown.bitmap.getPixel(x, y) != Color.BLACK } })

        // Saving writes the JPEG and hangs it on the trip's last point.
        model.onSave(shown.bitmap)
        idleMainLooperUntil { record!!.tripPoints.last().photos.isNotEmpty() }
        val saved = record!!.tripPoints.last().photos.single()
        assertEquals(0L, saved.id)
        assertTrue(File(saved.localPhotoPath).length() > 0)
        assertEquals(record!!.trip.id.toString(), saved.tripId)
    }

    @Test
    fun theStampHoldsOnlyTheFiguresTheSettingsSwitchOnThenTheTitle() = runBlocking {
        val preferences = recording.preferences
        preferences.dataStore.updateData {
            it.toBuilder().setIsPhotoDistance(true).setIsPhotoAvgSpeed(true).setIsPhotoAddress(true)
                .setCoordinatesDisplayFormat(CoordinatesDisplayFormat.DD.ordinal).build()
        }
        val record = PhotoRecord.create(false, ActivityType.SKIING, 1L)
        record.trip.totalDistance = 1500f
        record.trip.averageSpeed = 5f
        record.tripPoints.add(TripPoint(0, record.trip.id, null, Date(), 0, 46.5, 11.3, 1990f, 0f, 0f, ArrayList<Photo2>()))
        val display = ValueFormatter(context)

        val (coordinates, lines) = record.toPhotoData(context, "Alpbach, Austria", display, preferences)!!

        assertEquals(
            listOf(
                context.getString(R.string.distance) + ": " + display.formatDistance(Unit.METRIC, 1500f),
                context.getString(R.string.average_speed) + ": " + display.formatSpeed(Unit.METRIC, 5f, null),
                "Alpbach, Austria",
            ),
            lines,
        )
        assertEquals(
            "LAT: ${display.formatLatitude(CoordinatesDisplayFormat.DD, 46.5, 11.3)} | LON: ${display.formatLongitude(CoordinatesDisplayFormat.DD, 46.5, 11.3)}",
            coordinates,
        )
        // Without a point there is nothing to stamp.
        assertNull(PhotoRecord.create(false, ActivityType.SKIING, 1L).toPhotoData(context, null, display, preferences))
    }
}
