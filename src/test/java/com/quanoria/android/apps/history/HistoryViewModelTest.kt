package com.quanoria.android.apps.history

import com.quanoria.android.apps.datatrip.OfflineTripsTest
import com.quanoria.android.apps.datatrip.accountRepository
import com.quanoria.android.apps.datatrip.firstOnMainLooper
import android.app.Application
import android.net.Uri
import com.quanoria.android.apps.datatrip.ExportManagerImpl
import importstatus.ImportFailed
import importstatus.ImportStatus
import importstatus.ImportSucceeded
import importstatus.NoTripsImported
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.Result2
import tripdata.GeoUtilsImpl
import units.format.SnackbarAlerter
import units.format.ValueFormatter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HistoryViewModelTest : OfflineTripsTest() {

    private val model = HistoryViewModel(
        accountRepository(context, preferences, trips, api),
        ExportManagerImpl(GeoUtilsImpl()), trips, preferences, SnackbarAlerter(), ValueFormatter(context), context,
    )

    /** Imports [text] as the picked file and returns the status the screen is shown. */
    private fun import(text: String, isGpx: Boolean): ImportStatus? {
        val file = File(context.cacheDir, if (isGpx) "picked.gpx" else "picked.kml").apply { writeText(text) }
        HistoryViewModel.startImport(model, Uri.fromFile(file), isGpx)
        return firstOnMainLooper(model.importStatusFlow) { it != null }.also { model.dismissImport() }
    }

    @Test
    fun aGpxFileBecomesTheUsersTripsWithItsWaypoints() = runBlocking {
        preferences.setUserId(7)
        val gpx = """<?xml version="1.0"?>
            <gpx xmlns="http://www.topografix.com/GPX/1/1" version="1.1">
              <metadata><name>Day</name></metadata>
              <wpt lat="46.0" lon="7.0"><ele>2000</ele><name>Summit</name></wpt>
              <rte><name>Ridge</name><rtept lat="46.0" lon="7.0"/><rtept lat="46.0" lon="7.001"/></rte>
              <trk><name>Piste 7</name><trkseg>
                <trkpt lat="46.0" lon="7.0"><ele>2000</ele><time>2026-01-10T10:00:00Z</time></trkpt>
                <trkpt lat="46.001" lon="7.0"><ele>1950</ele><time>2026-01-10T10:00:20Z</time><extensions><hr>120</hr></extensions></trkpt>
                <trkpt lat="46.002" lon="7.0"><ele>1900</ele><time>2026-01-10T10:00:40Z</time></trkpt>
              </trkseg></trk>
            </gpx>"""

        assertEquals(ImportSucceeded, import(gpx, isGpx = true))

        val stored = trips.getAllTripsFlow().first().associateBy { it.name }
        assertEquals(setOf("Ridge", "Piste 7"), stored.keys)
        assertEquals(7L, stored.getValue("Piste 7").currentUserId)
        val track = (trips.getTripWithDetails(stored.getValue("Piste 7").id.toString()) as Result2.Success).data
        assertEquals(listOf(2000f, 1950f, 1900f), track.tripPoints.map { it.altitude })
        assertEquals(40_000L, track.trip.timeElapsed)
        assertEquals(listOf("Summit"), track.waypoints.map { it.description })
    }

    @Test
    fun theKmlCoordinatesBecomeOneTrip() = runBlocking {
        val kml = """<kml xmlns="http://www.opengis.net/kml/2.2"><Document><Placemark><LineString>
            <coordinates>7.0,46.0,2000 7.0,46.001,1950 7.0,46.002,1900</coordinates>
            </LineString></Placemark></Document></kml>"""

        assertEquals(ImportSucceeded, import(kml, isGpx = false))

        val trip = trips.getAllTripsFlow().first().single()
        assertEquals(222.4f, trip.totalDistance, 1f)
        assertEquals(1900f, trip.lowestElevation)
    }

    @Test
    fun aFileWithoutTripsOrThatCannotBeReadIsReported() {
        assertEquals(NoTripsImported, import("""<gpx><wpt lat="46.0" lon="7.0"/></gpx>""", isGpx = true))
        assertEquals(ImportFailed, import("""<gpx><trk><trkseg>""", isGpx = true))
        assertEquals(ImportFailed, import("7.0,46.0", isGpx = false))
    }
}
