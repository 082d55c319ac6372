/*
 * Writes the body of the KML Document: the shared line style, the folder holding the track, and an
 * optional camera view.
 */
package com.quanoria.android.apps.datatrip

import app.trip.PhotoRecord
import org.xmlpull.v1.XmlSerializer

internal class KmlDocumentContent(
	private val track: PhotoRecord,
	private val description: String,
) : (XmlSerializer) -> Unit {
	override fun invoke(serializer: XmlSerializer) {
		serializer.element("Style", KmlStyleElement)
		serializer.element("Folder", KmlFolderElement(track, description))
		// LookAt is written only when the track has at least one point. It uses the first point in
		// list order, which is unsorted.
		track.tripPoints.firstOrNull()?.let {
			serializer.element("LookAt", KmlLookAtElement(it))
		}
	}
}
