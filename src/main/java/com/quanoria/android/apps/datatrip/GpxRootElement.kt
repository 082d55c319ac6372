/*
 * Fills the gpx root element: first its namespace attributes, then one trk child, which
 * GpxTrackElement writes.
 */
package com.quanoria.android.apps.datatrip

import app.trip.PhotoRecord
import java.text.SimpleDateFormat
import org.xmlpull.v1.XmlSerializer

internal class GpxRootElement(
	private val track: PhotoRecord,
	private val timeFormat: SimpleDateFormat,
) : (XmlSerializer) -> Unit {
	override fun invoke(serializer: XmlSerializer) {
		// These namespace declarations are written as plain attributes. They have to precede the
		// trk element because attributes cannot follow child content.
		serializer.writeAttribute("xmlns:xsd", "http://www.w3.org/2001/XMLSchema")
		serializer.writeAttribute("xmlns", "http://www.topografix.com/GPX/1/1")
		serializer.writeAttribute("targetNamespace", "http://www.topografix.com/GPX/1/1")
		serializer.writeAttribute("elementFormDefault", "qualified")
		serializer.element("trk", GpxTrackElement(track, timeFormat))
	}
}
