/*
 * Turns each raw snapshot from a flow into display-ready values and passes it on to the downstream
 * collector, formatting with the view model's current unit preferences and its display formatter.
 */
package app.sytavia.presentation

import com.quanoria.android.apps.sytavia.SytaViaViewModel
import com.quanoria.android.apps.tracker.coredatastore.PreferencesStore
import units.format.ValueFormatter
import kotlinx.coroutines.flow.FlowCollector
import app.trip.ObtaNo
import ui.model.ObtaNoUI

/** Collector that formats a raw ObtaNo snapshot into ObtaNoUI for the UI. */
class TripStatsCollector(
    private val upstream: FlowCollector<ObtaNoUI?>,
    private val model: SytaViaViewModel
) : FlowCollector<ObtaNo?> {

    override suspend fun emit(value: ObtaNo?) {
        // A null snapshot goes downstream as null, and preferences are never read.
        if (value == null) {
            upstream.emit(null)
            return
        }

        // Units are read on every emission, so a changed preference takes effect from the next
        // snapshot.
        val distanceUnit = model.preferences.distanceUnit()
        val speedUnit = model.preferences.speedUnit()
        // Throws ClassCastException if display is not a ValueFormatter.
        val formatter = model.display as ValueFormatter

        val formatted = ObtaNoUI(
            formatter.speedParts(speedUnit, value.maxSpeed, null),
            formatter.speedParts(speedUnit, value.avgSpeed, null),
            formatter.formatPreciseDuration(value.timeElapsed),
            formatter.distanceParts(distanceUnit, value.distance)
        )

        upstream.emit(formatted)
    }
}
