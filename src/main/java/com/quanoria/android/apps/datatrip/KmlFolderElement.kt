/*
 * Writes the folder's fixed name, description and flags, then the single placemark that carries
 * the track line.
 */
package com.quanoria.android.apps.datatrip

import app.trip.PhotoRecord
import org.xmlpull.v1.XmlSerializer

internal class KmlFolderElement(
	private val track: PhotoRecord,
	private val description: String,
) : (XmlSerializer) -> Unit {
	override fun invoke(serializer: XmlSerializer) {
		serializer.element("name", "Tracks")
		serializer.element("description", "A list of tracks")
		serializer.element("visibility", "1")
		serializer.element("open", "1")

		// KmlPlacemarkElement takes description first and track second, the reverse of this
		// class's order.
		serializer.element("Placemark", KmlPlacemarkElement(description, track))
	}
}
