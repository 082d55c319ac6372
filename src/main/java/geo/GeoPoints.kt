package geo

import app.resort.ResortModel
import kotlin.math.cos
import org.osmdroid.util.GeoPoint

/** A (latitude, longitude) pair of the app's models as the map's point. */
fun toGeoPoint(point: Pair<*, *>): GeoPoint = GeoPoint(point.first as Double, point.second as Double)

/** An area's edges: the latitudes of its north and south, the longitudes of its east and west. */
data class Bounds(val north: Double, val east: Double, val south: Double, val west: Double)

/** The area around a ski resort that is kept offline: 5 km each way from its position. */
fun bounds(resort: ResortModel): Bounds {
    val latitudeSpan = 5.0 / 111.32
    val longitudeSpan = latitudeSpan / cos(Math.toRadians(resort.latitude))
    return Bounds(resort.latitude + latitudeSpan, resort.longitude + longitudeSpan, resort.latitude - latitudeSpan, resort.longitude - longitudeSpan)
}
