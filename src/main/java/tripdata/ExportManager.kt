package tripdata

import app.trip.PhotoRecord

/** Writes a trip as a GPX track or a KML line, for sharing. */
interface ExportManager {
    fun exportToGpx(trip: PhotoRecord): String

    fun exportToKml(trip: PhotoRecord, content: String): String
}
