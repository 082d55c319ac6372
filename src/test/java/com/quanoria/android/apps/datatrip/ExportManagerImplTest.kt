/*
 * Checks trip export to GPX and KML, and trip import from a GpxFile. The export test runs each XML
 * string through a DOM parser and reads elements and attributes back. The import tests build
 * GpxFile values by hand and check the distances, speeds, times and elevation bounds that
 * gpxToTrip derives with GeoUtilsImpl.
 */
package com.quanoria.android.apps.datatrip

import android.app.Application
import app.trip.PhotoRecord
import app.trip.TripPoint
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import java.io.StringReader
import java.util.Date
import javax.xml.parsers.DocumentBuilderFactory
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.w3c.dom.Element
import org.xml.sax.InputSource
import tripdata.GeoUtilsImpl
import vm.GpxFile
import vm.GpxTrackPoint
import vm.GpxTrackSegment
import vm.GpxWaypoint

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExportManagerImplTest {

    private val exporter = ExportManagerImpl(GeoUtilsImpl())

    /**
     * Returns the root element, so getElementsByTagName searches the whole document.
     */
    private fun parse(xml: String) =
        DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(InputSource(StringReader(xml))).documentElement

    @Test
    fun aTripIsWrittenAsAGpxTrackAndAKmlLine() {
        val record = PhotoRecord.create(false, ActivityType.SKIING, 1L)
        // Stored out of order: the GPX track is written in point order.
        record.tripPoints = listOf(
            TripPoint(1, record.trip.id, null, Date(2000), 2000, 46.001, 7.0, 1990.7f, 5f, 111f, emptyList<Any>()),
            TripPoint(0, record.trip.id, null, Date(0), 0, 46.0, 7.0, 2000f, 0f, 0f, emptyList<Any>()),
        )

        val gpx = parse(exporter.exportToGpx(record))
        val points = gpx.getElementsByTagName("trkpt")
        assertEquals("http://www.topografix.com/GPX/1/1", gpx.getAttribute("xmlns"))
        assertEquals(listOf("46.0", "46.001"), (0 until points.length).map { (points.item(it) as Element).getAttribute("lat") })
        // 1990.7 is written as 1990, with the fraction dropped, while the KML below keeps 1990.7.
        assertEquals("1990", (points.item(1) as Element).getElementsByTagName("ele").item(0).textContent)

        val kml = parse(exporter.exportToKml(record, "Morning runs"))
        // The KML keeps the stored order and writes longitude,latitude,elevation for each point,
        // with a space after every one, the last included.
        assertEquals("7.0,46.001,1990.7 7.0,46.0,2000.0 ", kml.getElementsByTagName("coordinates").item(0).textContent)
        assertEquals("Morning runs", (kml.getElementsByTagName("Placemark").item(0) as Element).getElementsByTagName("description").item(0).textContent)
        // 46.001 is the latitude of the first point in the stored list.
        assertEquals("46.001", (kml.getElementsByTagName("LookAt").item(0) as Element).getElementsByTagName("latitude").item(0).textContent)
    }

    @Test
    fun anImportedGpxTrackBecomesATripWithItsWaypoints() {
        val start = DateTime(2026, 1, 10, 10, 0)
        val track = GpxFile("Piste 7", listOf(GpxTrackSegment(listOf(
            GpxTrackPoint(46.0, 7.0, 2000.0, start),
            GpxTrackPoint(46.001, 7.0, 1950.0, start.plusSeconds(20)),
            GpxTrackPoint(46.002, 7.0, null, start.plusSeconds(40)),
        ))))
        val summit = GpxWaypoint(46.0, 7.0, 2000.0, start, "Summit")

        val record = TripXmlUtils.gpxToTrip(track, GeoUtilsImpl(), listOf(summit), ActivityType.SKIING, 1L)

        assertEquals("Piste 7", record.trip.name)
        assertEquals(3, record.tripPoints.size)
        // 111 m in 20 s; a point without elevation is at 0 m.
        assertEquals(111.2f, record.tripPoints[1].distance, 0.5f)
        assertEquals(5.56f, record.tripPoints[1].speed, 0.05f)
        // Elapsed time runs from the first point to the last, 40 s, counted in milliseconds.
        assertEquals(40_000L, record.trip.timeElapsed)
        // Two steps of about 111.2 m each.
        assertEquals(222.4f, record.trip.totalDistance, 1f)
        assertEquals(2000f, record.trip.highestElevation)
        // The third point's null elevation counts as 0 m, below the 1950 m of the second.
        assertEquals(0f, record.trip.lowestElevation)
        // The trip's date is the time of its last point.
        assertEquals(start.plusSeconds(40).toDate(), record.trip.date)
        assertEquals("Summit", record.waypoints.single().description)
        // The imported waypoint is tied to the new trip through the trip's id as a string.
        assertEquals(record.trip.id.toString(), record.waypoints.single().tripId)
    }

    @Test
    fun aGpxTrackOfSeveralSegmentsCountsEverySegment() {
        val start = DateTime(2026, 1, 10, 10, 0)
        val track = GpxFile("Two legs", listOf(
            GpxTrackSegment(listOf(GpxTrackPoint(46.0, 7.0, 2000.0, start), GpxTrackPoint(46.001, 7.0, 1990.0, start.plusSeconds(20)))),
            GpxTrackSegment(listOf(GpxTrackPoint(46.01, 7.0, 1980.0, start.plusMinutes(10)), GpxTrackPoint(46.011, 7.0, 1970.0, start.plusMinutes(10).plusSeconds(20)))),
        ))

        val record = TripXmlUtils.gpxToTrip(track, GeoUtilsImpl(), emptyList<GpxWaypoint>(), ActivityType.SKIING, 1L)

        // The gap between the segments adds no distance.
        assertEquals(listOf(0L, 1L, 2L, 3L), record.tripPoints.map { it.id })
        // Index 2 opens the second segment, about 1 km past the end of the first, yet its distance
        // is 0.
        assertEquals(0f, record.tripPoints[2].distance)
        // Only the two in-segment steps of about 111.2 m are summed.
        assertEquals(222.4f, record.trip.totalDistance, 1f)
    }
}
