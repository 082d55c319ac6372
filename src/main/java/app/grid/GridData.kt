package app.grid

import com.quanoria.android.apps.tracker.coremodel.trip.DataItemType

/** The three values of the recording screen's simple grid, in reading order. */
data class SimpleGridData(val first: DataItemType, val second: DataItemType, val third: DataItemType)

/** The advanced grid: a pair on top, two single values, a pair below. */
data class AdvancedGridData(
    val top: Pair<DataItemType, DataItemType>,
    val left: DataItemType,
    val right: DataItemType,
    val bottom: Pair<DataItemType, DataItemType>,
)
