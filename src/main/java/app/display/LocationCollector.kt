/*
 * Turns each flow item into UI state for one of two outputs, chosen by mode. With mode 0 every
 * item must be an average Altitude and becomes an AverageAltitudeUi on defaultMapState. With any
 * other mode every item must be a Location and becomes a SpeedUi on defaultRouteState. Units are
 * read from preferences on each emit, so a changed unit applies from the next item. Formatting
 * goes through viewModel.display, which is also cast to ValueFormatter for the unit label and
 * speed parts.
 */
package app.display

import altitude.Altitude
import android.location.Location
import com.quanoria.android.apps.main.MainViewModel
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.webcam.coremodel.AltitudeType
import com.quanoria.android.apps.webcam.coremodel.AverageAltitudeType
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.EmptyCoroutineContext
import ui.AverageAltitudeUi
import ui.SpeedUi
import units.format.ValueFormatter

class LocationCollector(
    val viewModel: MainViewModel,
    val mode: Int,
) : FlowCollector<Any> {

    override suspend fun emit(it: Any) {
        EmptyCoroutineContext.ensureActive()
        // Only the value 0 selects the altitude path; every other mode value takes the speed path.
        if (mode == 0) {
            // The cast throws ClassCastException for a non-Altitude item, and after it the item is
            // smart-cast to Altitude.
            it as Altitude
            val unit = viewModel.preferences.elevationUnit()
            // Any altitude type other than AVERAGE throws, which ends collection of the flow with
            // that exception.
            if (it.altitudeType != AltitudeType.AVERAGE) {
                throw IllegalStateException()
            }
            // An item without an average type is shown as UNKNOWN_NOT_ACCURATE, so its label reads
            // as the not-accurate source.
            val averageType = it.averageType ?: AverageAltitudeType.UNKNOWN_NOT_ACCURATE
            // The arguments are the raw value, its formatted text, the unit label, a flag that is
            // true when the altitude is not valid, the average type and the localized source
            // label.
            val value = AverageAltitudeUi(
                it.value,
                viewModel.display.formatElevation(
                    unit,
                    it.value
                ),
                (viewModel.display as ValueFormatter).altitudeUnitLabel(
                    unit,
                ),
                !it.valid,
                averageType,
                when (averageType) {
                    // The when covers every AverageAltitudeType, and the chosen string resource is
                    // resolved to text through viewModel.context.
                    AverageAltitudeType.BAROMETER -> R.string.altitude_source_barometer
                    AverageAltitudeType.GPS -> R.string.altitude_source_gps
                    AverageAltitudeType.NETWORK -> R.string.altitude_source_network
                    AverageAltitudeType.GPS_BAROMETER -> R.string.altitude_source_gps_barometer
                    AverageAltitudeType.NETWORK_BAROMETER -> R.string.altitude_source_network_barometer
                    AverageAltitudeType.UNKNOWN_NOT_ACCURATE -> R.string.altitude_source_not_accurate
                }.let(viewModel.context::getString)
            )
            viewModel.defaultMapState.emit(value)
        } else {
            val location = it as Location
            // Locations that report no speed are skipped, and nothing is emitted for them.
            if (!location.hasSpeed()) return
            val speed: Float? = location.speed
            // When no bearing is reported, both bearing texts in SpeedUi become empty strings.
            val bearing = if (location.hasBearing()) location.bearing else null
            val display = viewModel.display
            val speedUnit = viewModel.preferences.speedUnit()
            val value = if (speed == null) {
                SpeedUi(0.0f, "", "", "", "", true)
            } else {
                // The two parts of the formatted bearing fill two separate SpeedUi text fields.
                val bearingText = bearing?.let { display.formatBearing(it) }
                // Location speed is reported in m/s, shown in the user's speed unit.
                val speedText = (display as ValueFormatter).speedParts(speedUnit, speed, null)
                // The last argument is false here and true in the placeholder branch above.
                SpeedUi(
                    speed,
                    speedText.first,
                    speedText.second,
                    bearingText?.first ?: "",
                    bearingText?.second ?: "",
                    false
                )
            }
            viewModel.defaultRouteState.emit(value)
        }
    }
}
