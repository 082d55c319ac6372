/*
 * Turns a GPX document into one Gpx value of three lists: waypoints, routes with their points, and
 * tracks with their segments of points. The parser's position is the state that every step shares.
 * Each nested forEachChild loop hands a child's tag to a handler, and that handler must leave the
 * parser on the child's end tag, by reading it with point, nextText or skip. Unknown elements at
 * any level are skipped whole, so the loops stay level, while a malformed number, time or
 * structure throws and ends the whole parse.
 */
package gpx

import org.joda.time.DateTime
import org.xmlpull.v1.XmlPullParser
import vm.Gpx
import vm.GpxFile
import vm.GpxTrackPoint
import vm.GpxTrackSegment
import vm.GpxWaypoint
import vm.Route
import vm.RoutePoint

/** Reads a GPX document from a namespace-aware pull parser that stands on its gpx element. */
object GpxParser {

    fun parse(parser: XmlPullParser): Gpx {
        // A null namespace matches a gpx element in any namespace; any other starting event
        // throws.
        parser.require(XmlPullParser.START_TAG, null, "gpx")
        val wayPoints = mutableListOf<GpxWaypoint>()
        val routes = mutableListOf<Route>()
        val tracks = mutableListOf<GpxFile>()
        parser.forEachChild { tag ->
            when (tag) {
                "wpt" -> wayPoints += parser.point(::GpxWaypoint)
                "rte" -> {
                    // A route without a name child keeps a null name, and one without rtept
                    // children still yields a Route with no points.
                    var name: String? = null
                    val points = mutableListOf<RoutePoint>()
                    parser.forEachChild {
                        when (it) {
                            "name" -> name = parser.nextText()
                            "rtept" -> points += parser.point { lat, lon, ele, time, _ -> RoutePoint(lat, lon, ele, time) }
                            else -> parser.skip()
                        }
                    }
                    routes += Route(name, points)
                }
                "trk" -> {
                    var name: String? = null
                    val segments = mutableListOf<GpxTrackSegment>()
                    parser.forEachChild {
                        when (it) {
                            "name" -> name = parser.nextText()
                            "trkseg" -> {
                                val points = mutableListOf<GpxTrackPoint>()
                                // Only trkpt children become points, and the name that point reads
                                // is dropped.
                                parser.forEachChild { point ->
                                    if (point == "trkpt") points += parser.point { lat, lon, ele, time, _ -> GpxTrackPoint(lat, lon, ele, time) }
                                    else parser.skip()
                                }
                                segments += GpxTrackSegment(points)
                            }
                            else -> parser.skip()
                        }
                    }
                    tracks += GpxFile(name, segments)
                }
                else -> parser.skip()
            }
        }
        return Gpx(wayPoints, routes, tracks)
    }

    /** A point element: lat and lon attributes, with optional ele, time and name children. */
    private fun <T> XmlPullParser.point(make: (Double, Double, Double?, DateTime?, String?) -> T): T {
        // A missing or non-numeric lat or lon attribute throws here.
        val latitude = getAttributeValue(null, "lat").toDouble()
        val longitude = getAttributeValue(null, "lon").toDouble()
        var elevation: Double? = null
        var time: DateTime? = null
        var name: String? = null
        forEachChild {
            when (it) {
                "ele" -> elevation = nextText().trim().toDouble()
                "time" -> time = DateTime.parse(nextText().trim())
                "name" -> name = nextText()
                else -> skip()
            }
        }
        return make(latitude, longitude, elevation, time, name)
    }

    /** Calls [block] on each child element of the current one, which must read the child to its end tag. */
    private fun XmlPullParser.forEachChild(block: (String) -> Unit) {
        // Stops on the current element's own end tag. For a trkseg holding one trkpt, next gives
        // trkpt's start, the block reads to trkpt's end, and then next gives trkseg's end.
        while (next() != XmlPullParser.END_TAG) {
            if (eventType == XmlPullParser.START_TAG) block(name)
            check(eventType != XmlPullParser.END_DOCUMENT) { "The document ends inside an element" }
        }
    }

    /**
     * Each nested child is skipped the same way, so the recursion goes as deep as the element
     * nests.
     */
    private fun XmlPullParser.skip(): Unit = forEachChild { skip() }
}
