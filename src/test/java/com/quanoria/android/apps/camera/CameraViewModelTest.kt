/*
 * Checks the text stamped on a photo. toPhotoData turns a PhotoRecord, an address and the display
 * preferences into a coordinates line and a list of text lines. The test switches on distance,
 * average speed and address, builds a trip with one point, and compares the output with strings
 * formed by the same ValueFormatter. It also checks that a trip without points yields null.
 */
package com.quanoria.android.apps.camera

import android.app.Application
import androidx.test.core.app.ApplicationProvider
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
import com.quanoria.android.apps.datatrip.TestRecording
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import playservices.ShadowLocationServices
import units.format.ValueFormatter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
class CameraViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val recording = TestRecording(context)

    @After
    fun stop() = recording.close()

    @Test
    fun theStampHoldsOnlyTheFiguresTheSettingsSwitchOnThenTheTitle() = runBlocking {
        val preferences = recording.preferences
        // The DataStore preferences are updated before the record is built: three stamp figures
        // on, and coordinates shown in the DD format.
        preferences.dataStore.updateData {
            it.toBuilder().setIsPhotoDistance(true).setIsPhotoAvgSpeed(true).setIsPhotoAddress(true)
                .setCoordinatesDisplayFormat(CoordinatesDisplayFormat.DD.ordinal).build()
        }
        val record = PhotoRecord.create(false, ActivityType.SKIING, 1L)
        record.trip.totalDistance = 1500f
        record.trip.averageSpeed = 5f
        // The single point's 46.5 and 11.3 are the values the coordinates line is expected to
        // show.
        record.tripPoints.add(TripPoint(0, record.trip.id, null, Date(), 0, 46.5, 11.3, 1990f, 0f, 0f, ArrayList<Photo2>()))
        val display = ValueFormatter(context)

        // The given address is used as the stamp's last line unchanged; the !! requires a result,
        // which a trip with a point must give.
        val (coordinates, lines) = record.toPhotoData(context, "Alpbach, Austria", display, preferences)!!

        // Distance and speed are expected with Unit.METRIC, so the stored unit must default to
        // metric. The order must be distance, average speed, then address.
        assertEquals(
            listOf(
                context.getString(R.string.distance) + ": " + display.formatDistance(Unit.METRIC, 1500f),
                context.getString(R.string.average_speed) + ": " + display.formatSpeed(Unit.METRIC, 5f, null),
                "Alpbach, Austria",
            ),
            lines,
        )
        // Latitude and longitude are each formatted from both values and joined as "LAT: … | LON:
        // …".
        assertEquals(
            "LAT: ${display.formatLatitude(CoordinatesDisplayFormat.DD, 46.5, 11.3)} | LON: ${display.formatLongitude(CoordinatesDisplayFormat.DD, 46.5, 11.3)}",
            coordinates,
        )
        // Without a point there is nothing to stamp.
        assertNull(PhotoRecord.create(false, ActivityType.SKIING, 1L).toPhotoData(context, null, display, preferences))
    }
}
