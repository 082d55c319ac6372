/*
 * Forwards a waypoint message string to the view model's waypoint handler.
 */
package com.quanoria.android.apps.main

class WaypointAction(
    private val model: MainViewModel,
) : (String) -> Unit {
    override fun invoke(message: String) {
        model.onWaypoint(message)
    }
}
