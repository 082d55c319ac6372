package gpsdetails

import android.content.Context
import com.quanoria.android.apps.skipal.R
import ui.model.GpsDetailsUI

/** The GPS details' titles with no values, until the first fix. */
fun emptyGpsDetails(context: Context) = GpsDetailsUI(
    context.getString(R.string.latitude) to null,
    context.getString(R.string.longitude) to null,
    context.getString(R.string.gps_heading) to null,
    context.getString(R.string.accuracy) to null,
    context.getString(R.string.speed) to null,
    context.getString(R.string.elevation) to null,
    context.getString(R.string.gps_elevation) to null,
    context.getString(R.string.network_elevation) to null,
    context.getString(R.string.barometer_elevation) to null,
)
