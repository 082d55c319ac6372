/*
 * Writes the placemark's fixed flags and name and the caller's description, then the track line
 * through KmlLineStringElement.
 */
package com.quanoria.android.apps.datatrip

import app.trip.PhotoRecord
import org.xmlpull.v1.XmlSerializer

internal class KmlPlacemarkElement(
	private val description: String,
	private val track: PhotoRecord,
) : (XmlSerializer) -> Unit {
	override fun invoke(serializer: XmlSerializer) {
		serializer.element("visibility", "1")
		serializer.element("open", "1")
		// "#red" refers to the id that KmlStyleElement assigns, so the line takes that style.
		serializer.element("styleUrl", "#red")

		serializer.element("name", "Track no. 1")
		serializer.element("description", description)

		serializer.element("LineString", KmlLineStringElement(track))
	}
}
