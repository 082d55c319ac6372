/*
 * Writes a camera view centred on one point, using fixed heading, tilt and range values.
 */
package com.quanoria.android.apps.datatrip

import app.trip.TripPoint
import org.xmlpull.v1.XmlSerializer

internal class KmlLookAtElement(
	private val point: TripPoint,
) : (XmlSerializer) -> Unit {
	override fun invoke(serializer: XmlSerializer) {

		// Coordinates are written as full Double text, not truncated the way the GPX ele value is.
		serializer.element("longitude", "" + point.longitude)
		serializer.element("latitude", "" + point.latitude)
		serializer.element("altitude", "" + point.altitude)

        serializer.element("heading", "0")
        serializer.element("tilt", "45")
        serializer.element("range", "508")
        serializer.element("altitudeMode", "clampToGround")	}
}
