package segment

import app.chart.model.ChartData
import app.trip.MapRouteData
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import items.ActivityData

/** One run or lift: its route, the picked point, its card figures and its chart, in the user's units. */
data class SegmentDetails(
    val mapRouteData: MapRouteData,
    val pointMarker: Pair<Double, Double>?,
    val items: List<ActivityData>,
    val charData: ChartData,
    val elevationUnit: Unit,
    val distanceUnit: Unit,
    val speedUnit: Unit,
)
