package geo

import org.osmdroid.util.GeoPoint

/** A (latitude, longitude) pair of the app's models as the map's point. */
fun toGeoPoint(point: Pair<*, *>): GeoPoint = GeoPoint(point.first as Double, point.second as Double)
