/*
 * Maps each upstream value to one derived value and forwards it to the wrapped collector. The
 * selector is fixed at construction and picks the same mapping for every emission. Most branches
 * cast to UserSettings and turn a stored code or index into an enum constant, with a default as
 * fallback. Any selector outside 0 to 15 treats the value as a Bitmap.
 */
package app.flow

import android.graphics.Bitmap
import app.settings.UserSettings
import com.quanoria.android.apps.tracker.coremodel.MapDownloadMode
import com.quanoria.android.apps.tracker.coremodel.ThemeMode
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType
import com.quanoria.android.apps.tracker.coremodel.base.TemperatureUnit
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import androidx.compose.ui.graphics.asImageBitmap
import kotlinx.coroutines.flow.FlowCollector

// The selector picks which mapping is applied before forwarding to the downstream collector.
class PreferenceMapCollector(
    private val collector: FlowCollector<*>,
    private val selector: Int
) : FlowCollector<Any?> {
    /**
     * Each branch casts the value, so an upstream element type that does not fit the selector
     * throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        val mapped = when (selector) {
            15 -> (value as UserSettings).wasPreviewImageSynced
            14 -> (value as UserSettings).wasFirstTimeSettings
            13 -> (value as UserSettings).let {
                // Matches on each constant's value field, not its position; a code with no match
                // falls back to ADVANCED.
                TripUIDisplayType.values().firstOrNull { type -> type.value == it.tripUIDisplayType } ?: TripUIDisplayType.ADVANCED
            }
            12 -> (value as UserSettings).let {
                ThemeMode.values().firstOrNull { mode -> mode.value == it.themeMode } ?: ThemeMode.SYSTEM
            }
            11 -> (value as UserSettings).let {
                // Uses speedUnit as an ordinal, so an index below zero or past the last constant
                // gives METRIC instead of throwing.
                Unit.values().getOrNull(it.speedUnit) ?: Unit.METRIC
            }
            // An empty string becomes null, so downstream receives null rather than empty text.
            10 -> (value as UserSettings).smsRescueNumber.takeIf { it.isNotEmpty() }
            9 -> (value as UserSettings).smsRescueDescription.takeIf { it.isNotEmpty() }
            8 -> (value as UserSettings).showIntro
            7 -> (value as UserSettings).let {
                MapDownloadMode.values().getOrNull(it.mapDownloadMode)
                    ?: MapDownloadMode.WIFI_CELLULAR
            }
            6 -> (value as UserSettings).isAutopauseOn
            5 -> (value as UserSettings).isAutopauseOn
            4 -> (value as UserSettings).gpsFetchType
            3 -> (value as UserSettings).let {
                TripUIDisplayType.values().firstOrNull { type -> type.value == it.tripUIDisplayType } ?: TripUIDisplayType.ADVANCED
            }
            2 -> (value as UserSettings).let {
                TemperatureUnit.values().getOrNull(it.temperatureUnit) ?: TemperatureUnit.CELSIUS
            }
            1 -> (value as UserSettings).let {
                Unit.values().getOrNull(it.speedUnit) ?: Unit.METRIC
            }
            0 -> (value as UserSettings).smsRescueNumber.takeIf { it.isNotEmpty() }
            else -> (value as Bitmap).asImageBitmap()
        }
        // The collector is star-projected and its emit accepts nothing until cast; this cast is
        // unchecked.
        @Suppress("UNCHECKED_CAST")
        (collector as FlowCollector<Any?>).emit(mapped)
    }
}
