/*
 * Builds the caption data for a photo from its trip record. The result is a coordinates line plus
 * a list of labelled stats, with each stat included only when its preference flag is on. Values
 * are formatted in the units stored in preferences. Labels come from string resources.
 */
package com.quanoria.android.apps.camera.extension

import android.content.Context
import com.quanoria.android.apps.skipal.R
import units.format.Display2 as DisplayFormatter
import app.flow.Preferences2 as TrackerPreferences
import app.trip.PhotoRecord

suspend fun PhotoRecord.toPhotoData(
    context: Context,
    title: String?,
    formatter: DisplayFormatter,
    dataStore: TrackerPreferences
): Pair<String, List<String>>? {
    // An empty tripPoints yields null, so no caption data is produced. Otherwise the last point
    // supplies elevation and coordinates.
    val point = tripPoints.lastOrNull() ?: return null

    return ArrayList<String>().run {
        if (dataStore.showDistance()) {
            val value = formatter.formatDistance(dataStore.distanceUnit(), trip.totalDistance)
            add("${context.getString(R.string.distance)}: $value")
        }

        if (dataStore.showSkiDistance()) {
            // Missing geoData shows as a zero downhill distance.
            val value = formatter.formatDistance(dataStore.distanceUnit(), trip.geoData?.downhillDistance ?: 0.0f)
            add("${context.getString(R.string.ski_distance)}: $value")
        }

        if (dataStore.showMaxSpeed()) {
            val value = formatter.formatSpeed(dataStore.speedUnit(), trip.maxSpeed, null)
            add("${context.getString(R.string.max_speed)}: $value")
        }

        if (dataStore.showAverageSpeed()) {
            val value = formatter.formatSpeed(dataStore.speedUnit(), trip.averageSpeed, null)
            add("${context.getString(R.string.average_speed)}: $value")
        }

        if (dataStore.showElevation()) {
            val value = formatter.formatAltitude(dataStore.elevationUnit(), point.altitude)
            add("${context.getString(R.string.elevation)}: $value")
        }

        // The order of the adds sets the display order of the lines.
        if (dataStore.showTitle() && title != null) {
            add(title)
        }

        // Both formatters receive the full latitude and longitude pair.
        val lat = formatter.formatLatitude(dataStore.coordinatesFormat(), point.latitude, point.longitude)
        val lon = formatter.formatLongitude(dataStore.coordinatesFormat(), point.latitude, point.longitude)
        val coordinates = "LAT: $lat | LON: $lon"

        // The list may be empty when every flag is off, but the coordinates line is always
        // present.
        coordinates to this
    }
}
