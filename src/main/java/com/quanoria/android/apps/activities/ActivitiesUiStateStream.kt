package com.quanoria.android.apps.activities

import android.content.Context
import android.net.Uri
import app.activitylist.model.ActivityListUI
import app.datamapping.ContentState
import app.datamapping.UiState
import app.flow.Preferences2
import app.trip.PhotoRecord
import app.trip.ui.TripCardDefaults
import units.format.Display2
import com.quanoria.android.apps.tracker.coremodel.trip.DataItemType
import java.io.File

/**
 * The activities list: each trip with its name, date, type, watch mark, preview image and the
 * preview figures of the trip card (in the units of the settings); [locked] hides the figures
 * behind premium or a rewarded ad.
 */
internal fun activitiesUiStateStream(
    context: Context,
    display: Display2,
    preferences: Preferences2,
): suspend (List<PhotoRecord>, Boolean) -> UiState = { trips, locked ->
    val distanceUnit = preferences.distanceUnit()
    val speedUnit = preferences.speedUnit()
    val elevationUnit = preferences.elevationUnit()
    ContentState(ArrayList(trips.map { record ->
        val trip = record.trip
        ActivityListUI(
            trip.id, trip.name ?: "", display.formatDateTime(trip.date.time), trip.activityType, trip.fromWatch,
            ArrayList((TripCardDefaults.defaultTripCardData.activitiesPreviewData as List<DataItemType>).map {
                display.buildItem(it, record, distanceUnit, speedUnit, elevationUnit)
            }),
            trip.previewImageLocalPath?.let { Uri.fromFile(File(it)) }, trip.fromWatch, locked,
        )
    }))
}
