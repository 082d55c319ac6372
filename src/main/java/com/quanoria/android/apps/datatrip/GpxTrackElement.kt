/*
 * Wraps the whole track in one trkseg, whose points GpxSegmentElement writes.
 */
package com.quanoria.android.apps.datatrip

import app.trip.PhotoRecord
import java.text.SimpleDateFormat
import org.xmlpull.v1.XmlSerializer

internal class GpxTrackElement(
	private val track: PhotoRecord,
	private val timeFormat: SimpleDateFormat,
) : (XmlSerializer) -> Unit {
	override fun invoke(serializer: XmlSerializer) {
		serializer.element("trkseg", GpxSegmentElement(track, timeFormat))
	}
}
