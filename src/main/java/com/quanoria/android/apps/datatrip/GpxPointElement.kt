/*
 * Writes the contents of one trkpt: its lat and lon attributes, then time and ele child elements.
 */
package com.quanoria.android.apps.datatrip

import app.trip.TripPoint
import java.text.SimpleDateFormat
import java.util.Date
import org.xmlpull.v1.XmlSerializer

internal class GpxPointElement(
	private val point: TripPoint,
	private val timeFormat: SimpleDateFormat,
) : (XmlSerializer) -> Unit {
	override fun invoke(serializer: XmlSerializer) {
		// Attributes come before the child elements because an XmlSerializer accepts attributes
		// only before any content. Concatenating with "" gives the Double's default text.
		serializer.writeAttribute("lat", "" + point.latitude)
		serializer.writeAttribute("lon", "" + point.longitude)

		serializer.element("time", timeFormat.format(Date(point.date.time)))
		// toInt truncates toward zero, so 123.9 becomes "123" and -0.7 becomes "0".
		serializer.element("ele", "${point.altitude.toInt()}")

	}
}
