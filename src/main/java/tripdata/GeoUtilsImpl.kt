package tripdata

import app.trip.GeoData
import app.trip.GeoDataAnalyzeTripPointDict
import app.trip.PhotoRecord
import app.trip.TripPoint
import geo.GeoUtils
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.max

/**
 * The ski-run analysis. The altitude profile is cut at its turning points: a fall of at least
 * [MIN_VERTICAL] metres is a run, a rise of as much a lift (or climb), and smaller wiggles are
 * noise. Flat stretches at either end of a segment (a pause at the top or at the lift) belong to
 * neither, so they count as rest.
 */
class GeoUtilsImpl : GeoUtils {

    /** [distance] is the trip's distance; runs and lifts are measured from the points' steps. */
    override fun computeGeoData(tripPoints: List<*>, distance: Float): GeoData = calculateGeoData(tripPoints, distance)

    override fun calculateGeoData(tripPoints: List<*>, distance: Float): GeoData {
        val points = tripPoints.filterIsInstance<TripPoint>()
        val runs = ArrayList<GeoDataAnalyzeTripPointDict>()
        val lifts = ArrayList<GeoDataAnalyzeTripPointDict>()
        var downhillDistance = 0f
        var uphillDistance = 0f
        var downhillTime = 0L
        var uphillTime = 0L
        var skiVertical = 0f
        var ascentVertical = 0f
        for ((from, to) in turningPoints(points)) {
            val start = trimStart(points, from, to)
            val end = trimEnd(points, start, to)
            val segment = GeoDataAnalyzeTripPointDict(points[start], points[end])
            segment.tripPoints = ArrayList(points.subList(start, end + 1))
            val length = (start + 1..end).sumOf { points[it].distance.toDouble() }.toFloat()
            val time = points[end].totalTime - points[start].totalTime
            val vertical = points[end].altitude - points[start].altitude
            if (vertical < 0) {
                runs += segment
                downhillDistance += length
                downhillTime += time
                skiVertical -= vertical
            } else {
                lifts += segment
                uphillDistance += length
                uphillTime += time
                ascentVertical += vertical
            }
        }
        // The mean gradient of the runs, in degrees.
        val slope = if (downhillDistance > 0) Math.toDegrees(atan((skiVertical / downhillDistance).toDouble())) else 0.0
        return GeoData(runs, lifts, downhillDistance, uphillDistance, downhillTime, uphillTime, skiVertical, ascentVertical, slope, runs.size, lifts.size)
    }

    override fun updateTripGeoData(record: PhotoRecord) {
        val trip = record.trip
        val geoData = calculateGeoData(record.tripPoints, trip.totalDistance)
        trip.geoData = geoData
        trip.elevationGainSum = geoData.ascentVertical
        trip.restTimeElapsed = max(0L, trip.timeElapsed - geoData.downhillTime - geoData.uphillTime)
    }

    /** The index pairs of the segments between consecutive turning points of the altitude. */
    private fun turningPoints(points: List<TripPoint>): List<Pair<Int, Int>> {
        val segments = ArrayList<Pair<Int, Int>>()
        if (points.isEmpty()) return segments
        var direction = 0
        var lastTurn = 0
        var extreme = 0
        var lowest = 0
        var highest = 0
        for (i in 1 until points.size) {
            val altitude = points[i].altitude
            when (direction) {
                0 -> {
                    if (altitude < points[lowest].altitude) lowest = i
                    if (altitude > points[highest].altitude) highest = i
                    if (altitude - points[lowest].altitude >= MIN_VERTICAL) {
                        direction = 1; lastTurn = lowest; extreme = i
                    } else if (points[highest].altitude - altitude >= MIN_VERTICAL) {
                        direction = -1; lastTurn = highest; extreme = i
                    }
                }
                1 -> if (altitude > points[extreme].altitude) {
                    extreme = i
                } else if (points[extreme].altitude - altitude >= MIN_VERTICAL) {
                    segments += lastTurn to extreme
                    direction = -1; lastTurn = extreme; extreme = i
                }
                else -> if (altitude < points[extreme].altitude) {
                    extreme = i
                } else if (altitude - points[extreme].altitude >= MIN_VERTICAL) {
                    segments += lastTurn to extreme
                    direction = 1; lastTurn = extreme; extreme = i
                }
            }
        }
        if (direction != 0) segments += lastTurn to extreme
        return segments
    }

    private fun trimStart(points: List<TripPoint>, from: Int, to: Int): Int {
        var start = from
        while (start < to && abs(points[start + 1].altitude - points[start].altitude) <= FLAT) start++
        return start
    }

    private fun trimEnd(points: List<TripPoint>, from: Int, to: Int): Int {
        var end = to
        while (end > from && abs(points[end].altitude - points[end - 1].altitude) <= FLAT) end--
        return end
    }

    private companion object {
        /** Metres of fall or rise that make a run or a lift. */
        const val MIN_VERTICAL = 20f

        /** Metres between neighbouring points that count as standing still. */
        const val FLAT = 0.5f
    }
}
