/*
 * Fills the kml root element: first its namespace declarations, then the Document, whose content
 * KmlDocumentContent writes.
 */
package com.quanoria.android.apps.datatrip

import app.trip.PhotoRecord
import org.xmlpull.v1.XmlSerializer

internal class KmlRootElement(
	private val track: PhotoRecord,
	private val description: String,
) : (XmlSerializer) -> Unit {
	override fun invoke(serializer: XmlSerializer) {
		// The namespaces are written as attributes before the Document child, since attributes
		// cannot follow content.
		serializer.writeAttribute("xmlns", "http://www.opengis.net/kml/2.2")
		serializer.writeAttribute("xmlns:gx", "http://www.google.com/kml/ext/2.2")
		serializer.writeAttribute("xmlns:kml", "http://www.opengis.net/kml/2.2")
		serializer.writeAttribute("xmlns:atom", "http://www.w3.org/2005/Atom")
		serializer.element("Document", KmlDocumentContent(track, description))
	}
}
