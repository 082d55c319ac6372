/*
 * Renders the elevation-over-time chart card. It follows the same pattern as the
 * elevation-distance card but reads state.elevationTime. The chart is fixed at 240 dp and receives
 * the elevation, distance and speed units positionally, in that order.
 */
package com.quanoria.android.apps.activitydetailscharts

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import chartdata.ChartsDataSet
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.uichart.TrackerChart
import units.format.Display2

class ChartsContentLambda1_2(
  private val state: ChartsDataSet,
  private val onSelect: Display2,
) {
  @Composable operator fun invoke() {
    val content: @Composable () -> Unit = {
        TrackerChart(
          data = state.elevationTime,
          display = onSelect,
          state.elevationUnit,
          state.distanceUnit,
          state.speedUnit,
          modifier = Modifier.height(240.dp),
        )
    }
    // Apart from the data series, the only difference from the other chart cards is the
    // chart_data_elevation_time title resource.
    ChartsScreenKt.ChartTitleableContent(stringResource(R.string.chart_data_elevation_time), content as Function2<Composer, Int, Unit>, null, currentComposer, 0, 4)
  }
}
