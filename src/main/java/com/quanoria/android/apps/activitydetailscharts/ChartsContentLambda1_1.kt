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

class ChartsContentLambda1_1(
  private val state: ChartsDataSet,
  private val onSelect: Display2,
) {
  /**
   * Elevation-over-distance chart, 240 dp tall. The units follow named arguments by position,
   * which Kotlin allows only while chartData and onSelect stay first and second.
   */
  @Composable operator fun invoke() =
    ChartTitleableContent(
      title = stringResource(R.string.chart_data_elevation_distance),
      content = {
        TrackerChart(
          chartData = state.elevationDistance,
          onSelect = onSelect,
          state.elevationUnit,
          state.distanceUnit,
          state.speedUnit,
          modifier = Modifier.height(240.dp),
        )
      }
    )
}
