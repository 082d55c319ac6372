/*
 * Checks, through the Display2 interface, how ValueFormatter turns stored metres, metres per
 * second and milliseconds into text. It covers where units switch, speed units, trip time items
 * read from GeoData, chart axis labels, imperial heights, and UTM and MGRS grid references. It
 * runs under Robolectric with a plain android.app.Application as its context.
 */
package units.format

import androidx.test.core.app.ApplicationProvider
import app.trip.GeoData
import app.trip.PhotoRecord
import app.trip.Trip
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.base.CoordinatesDisplayFormat
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import com.quanoria.android.apps.tracker.coremodel.trip.DataItemType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import java.util.Date
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ValueFormatterTest {

    private val display: Display2 = ValueFormatter(ApplicationProvider.getApplicationContext())

    @Test
    fun distancesSwitchToTheLargerUnitAtItsThreshold() {
        // 999.9 m stays below the kilometre switch and shows as 999 m, not rounded up, while 1234
        // m gives 1.23 km. 100 m is 328.08 ft, and 1609.35 m is a mile to four figures.
        assertEquals("999 m", display.formatDistance(Unit.METRIC, 999.9f))
        assertEquals("1.23 km", display.formatDistance(Unit.METRIC, 1234f))
        assertEquals("328 ft", display.formatDistance(Unit.IMPERIAL, 100f))
        assertEquals("1.00 mi", display.formatDistance(Unit.IMPERIAL, 1609.35f))
    }

    @Test
    fun speedsConvertFromMetresPerSecond() {
        // 10 m/s × 3.6 = 36 km/h, and 10 × 2.2369 = 22.4, shown as 22 mph. 19.44 kn and 32.81 ft/s
        // keep one decimal.
        assertEquals("36 km/h", display.formatSpeed(Unit.METRIC, 10f, null))
        assertEquals("22 mph", display.formatSpeed(Unit.IMPERIAL, 10f, null))
        // A chosen speed unit wins over the distance unit.
        assertEquals("19.4 kn", display.formatSpeed(Unit.METRIC, 10f, SpeedUnit.KNOT))
        assertEquals("32.8 ft/s", display.formatSpeed(Unit.METRIC, 10f, SpeedUnit.FT_S))
    }

    @Test
    fun skiAndDescentTimesAreTheRunsTimeAndUphillAndClimbingTimesTheLifts() {
        // The times are in milliseconds. The 40 000 ms run time shows as 00:40, and the 102 000 ms
        // lift time, 1 min 42 s, shows as 01:42.
        val geoData = GeoData(ArrayList<Any>(), ArrayList<Any>(), 950f, 1000f, 40_000L, 102_000L, 63f, 66f, 0.0, 1, 1)
        val trip = Trip(UUID.randomUUID(), 1L, "ski", false, Date(0), Date(0), ActivityType.SKIING, 160_000L, 0L,
            1950f, 0f, 0f, 0f, 0f, 0f, 960f, 1030f, TripState.HISTORY, null, false, geoData)
        val record = PhotoRecord(trip, emptyList(), emptyList(), emptyList(), emptyList())
        val times = listOf(DataItemType.SKI_TIME, DataItemType.DESCENTS_TIME, DataItemType.UPHILL_TIME, DataItemType.CLIMBING_TIME)
            .map { display.buildItem(it, record, Unit.METRIC, Unit.METRIC, Unit.METRIC).value }
        assertEquals(listOf("00:40", "00:40", "01:42", "01:42"), times)
    }

    @Test
    fun chartAxesLabelDistancesTimesAndWeekDays() {
        // 1500 m gives 1.50 km. 5400 s is 5 400 000 ms, which is 1 h 30 min.
        assertEquals("1.50 km", display.formatXValue(ChartMode.SPEED_OVER_DISTANCE, 1500.0, Unit.METRIC))
        // Over time the x values are seconds since the start.
        assertEquals(display.formatHoursMinutes(5_400_000), display.formatXValue(ChartMode.ELEVATION_OVER_TIME, 5400.0, Unit.METRIC))
        // Calendar's day numbers: 1 is Sunday.
        assertEquals(listOf("Sun", "Sat"), listOf(1.0, 7.0).map { display.formatXValue(ChartMode.DISTANCE_OVER_DAYS, it, Unit.METRIC) })
    }

    @Test
    fun anImperialHeightCarriesTwelveInchesToTheNextFoot() {
        // 182 cm is 71.65 in, which shows as six feet and no inches.
        val parts = display.formatLength(Unit.IMPERIAL, 182f).split(" ")
        // 71.65 in is 5 ft 11.65 in. Rounding the inches gives 12, which carries over to 6 ft 0
        // in. Only pieces 0 and 2 are compared.
        assertEquals(listOf("6", "0"), listOf(parts[0], parts[2]))
    }

    @Test
    fun aUtmNorthingInTheBandJustSouthOfTheEquatorTakesTheFalseNorthing() {
        // Nairobi, band M: about 9.86 million metres north of the false origin.
        val (zoneAndBand, northing) = display.formatLongitude(CoordinatesDisplayFormat.UTM, -1.2864, 36.8172).split(" ")
        // Zone 37 is floor((36.8172 + 180) / 6) + 1, and band M covers 8° S up to the equator.
        // 1.2864° south is about 142 km, so the northing is near 10 000 000 − 142 200.
        assertEquals("37M", zoneAndBand)
        assertEquals(9_857_800.0, northing.toDouble(), 5_000.0)
    }

    @Test
    fun mgrsGivesTheGridSquareAndTheMetresInIt() {
        // Sydney Opera House, and a point in an even zone north of the equator.
        assertEquals("56H LH", display.formatLatitude(CoordinatesDisplayFormat.MGRS, -33.8568, 151.2153))
        assertEquals("34900 52288", display.formatLongitude(CoordinatesDisplayFormat.MGRS, -33.8568, 151.2153))
        // Zone 32 comes from floor(191.4041 / 6) + 1, and band T covers 40° N to 48° N.
        assertEquals("32T PT", display.formatLatitude(CoordinatesDisplayFormat.MGRS, 47.2692, 11.4041))
        // The projection series is good to about a metre.
        val (easting, northing) = display.formatLongitude(CoordinatesDisplayFormat.MGRS, 47.2692, 11.4041).split(" ").map { it.toDouble() }
        assertEquals(81848.9, easting, 1.0)
        assertEquals(37883.2, northing, 1.0)
    }
}
