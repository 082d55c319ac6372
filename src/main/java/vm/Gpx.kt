package vm

import org.joda.time.DateTime

/**
 * The points, tracks and routes of an imported GPX file, as the file gives them: a value the file
 * leaves out is null.
 */
open class GpxPoint(
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    @JvmField val elevation: Double?,
    @JvmField val time: DateTime?,
    @JvmField val name: String?,
)

class GpxTrackPoint(latitude: Double, longitude: Double, elevation: Double?, time: DateTime?) :
    GpxPoint(latitude, longitude, elevation, time, null)

class RoutePoint(latitude: Double, longitude: Double, elevation: Double?, time: DateTime?) :
    GpxPoint(latitude, longitude, elevation, time, null)

class GpxWaypoint(latitude: Double, longitude: Double, elevation: Double?, time: DateTime?, name: String?) :
    GpxPoint(latitude, longitude, elevation, time, name)

class GpxTrackSegment(@JvmField val trackPoints: List<GpxTrackPoint>)

/** A track (trk): its segments in order. */
class GpxFile(@JvmField val name: String?, @JvmField val trackSegments: List<GpxTrackSegment>)

class Route(@JvmField val name: String?, @JvmField val routePoints: List<RoutePoint>)

/** A whole GPX document: its waypoints (wpt), routes (rte) and tracks (trk), in file order. */
class Gpx(@JvmField val wayPoints: List<GpxWaypoint>, @JvmField val routes: List<Route>, @JvmField val tracks: List<GpxFile>)
