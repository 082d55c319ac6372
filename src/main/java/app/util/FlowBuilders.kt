package app.util

import app.chart.model.ChartData
import app.chart.model.ChartEntry
import app.chart.model.ChartEntryByDistance
import app.chart.model.ChartEntryByElapsedTime
import app.chart.model.ChartEntryByRealTime
import app.trip.PhotoRecord
import app.trip.TripPoint
import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import com.quanoria.android.apps.uichart.model.ChartEntryType
import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import dagger.hilt.EntryPoints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn as stateInScope

/**
 * Builders shared by the features.
 */
object FlowBuilders {

    /** Flow.stateIn for the Java callers. */
    @JvmStatic
    fun <T> stateIn(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> =
        flow.stateInScope(scope, started, initialValue)

    /** The Hilt entry point [entryPoint] of [component], a generated component or its holder. */
    @JvmStatic
    fun <T> entryPoint(entryPoint: Class<T>, component: Any): T = EntryPoints.get(component, entryPoint)

    /** Kotlin's channelFlow for the Java callers, the sign-in sources. */
    @JvmStatic
    fun <T> flow(block: suspend ProducerScope<T>.() -> Unit): Flow<T> = channelFlow(block)

    /** Flow.catch for the Java callers, which cannot name it. */
    @JvmStatic
    fun <T> catchErrors(flow: Flow<T>, action: suspend FlowCollector<T>.(Throwable) -> Unit): Flow<T> = flow.catch(action)

    /** The app's default preferences. */
    @JvmStatic
    fun defaultSharedPreferences(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /** Kotlin's listOf and arrayListOf for the Java callers. */
    @JvmStatic
    fun <T> listOf(vararg elements: T): List<T> = elements.asList()

    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

    @JvmStatic
    fun <T> arrayListOf(elements: Array<out T>): ArrayList<T> = ArrayList(elements.asList())

    /**
     * One chart sample for each point of the trip: its altitude, speed or distance so far, placed
     * by the distance covered, or by the clock or the activity time as [chartTimeMode] says.
     */
    @JvmStatic
    fun buildChartData(trip: PhotoRecord, chartMode: ChartMode, chartTimeMode: ChartTimeMode): ChartData =
        ChartData(chartTimeMode, chartMode, buildChartEntries(chartTimeMode, chartMode, trip.tripPoints))

    /** The chart samples of [graphData], a trip's points or a part of them, as [buildChartData] places them. */
    fun buildChartEntries(selectedChartTimeMode: ChartTimeMode, viewMode: ChartMode, graphData: List<*>): List<ChartEntry> {
        val type = when (viewMode) {
            ChartMode.ELEVATION_OVER_DISTANCE, ChartMode.ELEVATION_OVER_TIME -> ChartEntryType.ELEVATION
            ChartMode.SPEED_OVER_DISTANCE, ChartMode.SPEED_OVER_TIME -> ChartEntryType.SPEED
            ChartMode.DISTANCE_OVER_DAYS -> ChartEntryType.DISTANCE
        }
        val overDistance = viewMode == ChartMode.ELEVATION_OVER_DISTANCE || viewMode == ChartMode.SPEED_OVER_DISTANCE
        var distance = 0f
        return graphData.filterIsInstance<TripPoint>().map { point ->
            distance += point.distance
            val value = when (type) {
                ChartEntryType.ELEVATION -> point.altitude
                ChartEntryType.SPEED -> point.speed
                ChartEntryType.DISTANCE -> distance
            }
            when {
                overDistance -> ChartEntryByDistance(point.id, value, type, distance)
                selectedChartTimeMode == ChartTimeMode.REAL_TIME -> ChartEntryByRealTime(point.id, value, type, point.date.time)
                else -> ChartEntryByElapsedTime(point.id, value, type, point.totalTime)
            }
        }
    }
}
