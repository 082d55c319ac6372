package chartdata

import app.chart.model.ChartData
import com.quanoria.android.apps.tracker.coremodel.base.Unit

/** A trip's four charts (altitude and speed, over distance and over time) and the units they are shown in. */
data class ChartsDataSet(
    val elevationDistance: ChartData,
    val elevationTime: ChartData,
    val speedDistance: ChartData,
    val speedTime: ChartData,
    val distanceUnit: Unit,
    val elevationUnit: Unit,
    val speedUnit: Unit,
)
