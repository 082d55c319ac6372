/*
 * Writes every point of the track as a trkpt element. The points are sorted first, so the file
 * order can differ from the order in tripPoints.
 */
package com.quanoria.android.apps.datatrip

import app.trip.PhotoRecord
import app.watchface.decomposition.ViewSortComparator
import java.text.SimpleDateFormat
import org.xmlpull.v1.XmlSerializer

internal class GpxSegmentElement(
	private val track: PhotoRecord,
	private val timeFormat: SimpleDateFormat,
) : (XmlSerializer) -> Unit {
	override fun invoke(serializer: XmlSerializer) {
		// Sorts a new list, so track.tripPoints itself is not reordered. With no points, no trkpt
		// is written.
		val sortedPoints = track.tripPoints.sortedWith(ViewSortComparator(14))

		for (index in sortedPoints.indices) {
			val point = sortedPoints[index]
			serializer.element("trkpt", GpxPointElement(point, timeFormat))
			// Prints each point's truncated altitude as it is exported.
			println("======= GPX ======== export ${point.altitude.toInt()}")
		}
	}
}
