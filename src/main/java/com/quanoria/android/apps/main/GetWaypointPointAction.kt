/*
 * Stores the trip handler's last known location as the view model's waypoint sink, then prints it.
 */
package com.quanoria.android.apps.main

class GetWaypointPointAction(
    private val model: MainViewModel,
) : () -> Unit {
    override fun invoke() {
        model.waypointSink = model.tripHandler.lastLocation()
        println("========== onGetWaypointPoint ${model.waypointSink}")
    }
}
