/*
 * Writes the LineString body: fixed drawing options, then every point as one coordinates string.
 */
package com.quanoria.android.apps.datatrip

import app.trip.PhotoRecord
import org.xmlpull.v1.XmlSerializer

internal class KmlLineStringElement(
	private val track: PhotoRecord,
) : (XmlSerializer) -> Unit {
	override fun invoke(serializer: XmlSerializer) {
		serializer.element("extrude", "true")
		serializer.element("tessellate", "true")
		serializer.element("altitudeMode", "clampToGround")

		var trackData = ""
		// Despite its name, index holds each TripPoint itself. Points are taken in list order,
		// with no sorting.
		for (index in track.tripPoints) {
			// Builds one tuple per point in the order longitude, latitude, altitude. For example,
			// 13.4, 52.5 and 34.0 give "13.4,52.5,34.0 ", with a trailing space even after the
			// last point.
			val point = String.format(
				"%s,%s,%s ",
				index.longitude.toString(),
				index.latitude.toString(),
				index.altitude.toString(),
			)
			trackData += point
		}

		// An empty track yields an empty coordinates element.
		serializer.element("coordinates", "$trackData")
	}
}
