/*
 * Starts the GPX export by writing the outer gpx element, whose content GpxRootElement fills in.
 * The track and time format are passed down unchanged through every level.
 */
package com.quanoria.android.apps.datatrip

import app.trip.PhotoRecord
import java.text.SimpleDateFormat
import org.xmlpull.v1.XmlSerializer

internal class GpxDocumentElement(
	private val track: PhotoRecord,
	private val timeFormat: SimpleDateFormat,
) : (XmlSerializer) -> Unit {
	override fun invoke(serializer: XmlSerializer) {
		serializer.element("gpx", GpxRootElement(track, timeFormat))
	}
}
