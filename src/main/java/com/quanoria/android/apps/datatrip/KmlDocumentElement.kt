/*
 * Starts the KML export by writing the outer kml element, which KmlRootElement fills in.
 */
package com.quanoria.android.apps.datatrip

import app.trip.PhotoRecord
import org.xmlpull.v1.XmlSerializer

internal class KmlDocumentElement(
	private val track: PhotoRecord,
	private val description: String,
) : (XmlSerializer) -> Unit {
	override fun invoke(serializer: XmlSerializer) {
		serializer.element("kml", KmlRootElement(track, description))
	}
}
