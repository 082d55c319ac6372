package com.quanoria.android.apps.activitydetailscharts

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import chartdata.ChartsDataSet
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.uichart.TrackerChart
import units.format.Display2

/**
 * Speed-over-distance chart, 240 dp tall. Every chart gets all three units. The positional ones
 * bind by order, so chartData and onSelect must keep their leading positions.
 */
class ChartsContentLambda1_3(
  private val state: ChartsDataSet,
  private val onSelect: Display2,
) {
  @Composable operator fun invoke() =
    ChartTitleableContent(
      title = stringResource(R.string.chart_data_speed_distance),
      content = {
        TrackerChart(
          chartData = state.speedDistance,
          onSelect = onSelect,
          state.elevationUnit,
          state.distanceUnit,
          state.speedUnit,
          modifier = Modifier.height(240.dp),
        )
      }
    )
}
