/*
 * Turns a trip's recorded points into two XML text formats, GPX and KML, each built by nesting
 * element and attribute calls inside a serializeXml block on a fresh platform serializer. Both
 * methods walk trip.points in list order, reading latitude, longitude and elevation, and the GPX
 * export also reads each timestamp. The methods keep no shared state and can be called in any
 * order.
 */
package app.dravivia.labtrackercore.module.export

import android.util.Xml
import app.dravivia.labtrackercore.core.entities.trip.LABTrip
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Holds no fields; each export call creates its own serializer and date formatter, so no formatter
 * instance is shared between calls.
 */
class LABExportManager() {

    /**
     * Builds a single-track GPX document with one segment, where every point becomes a trkpt
     * carrying lat/lon attributes plus time and ele children, and returns the serialized text.
     */
    fun exportToGpx(trip: LABTrip): String {
        val serializer = Xml.newSerializer()
        // No locale is given; times are written in UTC and carry a 'Z' suffix.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        return serializer.serializeXml {
            writeElement("gpx") {
                writeAttribute("xmlns:xsd", "http://www.w3.org/2001/XMLSchema")
                writeAttribute("xmlns", "http://www.topografix.com/GPX/1/1")
                writeAttribute("targetNamespace", "http://www.topografix.com/GPX/1/1")
                writeAttribute("elementFormDefault", "qualified")

                writeElement("trk") {
                    writeElement("trkseg") {
                        // Points are written in list order; an empty list leaves an empty trkseg
                        // rather than failing.
                        trip.points.forEach { point ->
                            writeElement("trkpt") {
                                writeAttribute("lat", point.latitude.toString())
                                writeAttribute("lon", point.longitude.toString())

                                // Date(Long) reads timestamp as epoch milliseconds, e.g. 0 becomes
                                // 1970-01-01T00:00:00Z.
                                val formattedTime = dateFormat.format(Date(point.timestamp))

                                writeTextElement("time", formattedTime)
                                writeTextElement("ele", point.elevation.toString())
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a KML document with one red-styled Placemark line through all points, puts the given
     * description on that Placemark, and returns the serialized text.
     */
    fun exportToKml(trip: LABTrip, description: String): String {
        val serializer = Xml.newSerializer()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

        return serializer.serializeXml {
            writeElement("kml") {
                writeAttribute("xmlns", "http://www.opengis.net/kml/2.2")
                writeAttribute("xmlns:gx", "http://www.google.com/kml/ext/2.2")
                writeAttribute("xmlns:kml", "http://www.opengis.net/kml/2.2")
                writeAttribute("xmlns:atom", "http://www.w3.org/2005/Atom")

                writeElement("Document") {
                    writeElement("Style") {
                        writeAttribute("id", "red")
                        writeElement("LineStyle") {
                            writeTextElement("color", "C81400FF") // Red with alpha
                            writeTextElement("width", "8")
                        }
                    }

                    writeElement("Folder") {
                        writeTextElement("name", "Tracks")
                        writeTextElement("description", "A list of tracks")
                        writeTextElement("visibility", "1")
                        writeTextElement("open", "1")

                        writeElement("Placemark") {
                            writeTextElement("visibility", "1")
                            writeTextElement("open", "1")
                            // Links the Placemark to the Style declared above with id "red"; the
                            // two strings must stay in step, or the line loses that style.
                            writeTextElement("styleUrl", "#red")
                            writeTextElement("name", "Track no. 1")
                            writeTextElement("description", description)

                            writeElement("LineString") {
                                writeTextElement("extrude", "true")
                                writeTextElement("tessellate", "true")
                                writeTextElement("altitudeMode", "clampToGround")

                                val coordsBuilder = StringBuilder()

                                // KML wants longitude before latitude, so each point becomes
                                // "lon,lat,ele " with a trailing space as separator, e.g. lon
                                // 13.4, lat 52.5, elevation 34.0 gives "13.4,52.5,34.0 ".
                                trip.points.forEach { point ->
                                    coordsBuilder.append(
                                        "%s,%s,%s ".format(
                                            point.longitude.toString(),
                                            point.latitude.toString(),
                                            point.elevation.toString()
                                        )
                                    )
                                }

                                // With no points this writes an empty coordinates element, so the
                                // Placemark line has no vertices.
                                writeTextElement("coordinates", coordsBuilder.toString())
                            }
                        }
                    }

                    // The camera view is centred on the first point, using its elevation as
                    // altitude, and is left out entirely when the trip has no points.
                    trip.points.firstOrNull()?.let { point ->
                        writeElement("LookAt") {
                            writeTextElement("longitude", point.longitude.toString())
                            writeTextElement("latitude", point.latitude.toString())
                            writeTextElement("altitude", point.elevation.toString())
                            writeTextElement("heading", "0")
                            writeTextElement("tilt", "45")
                            writeTextElement("range", "508")
                            writeTextElement("altitudeMode", "clampToGround")
                        }
                    }
                }
            }
        }
    }
}
