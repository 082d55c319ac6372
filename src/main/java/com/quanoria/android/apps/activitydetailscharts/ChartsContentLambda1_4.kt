/*
 * Renders the speed-over-time chart card from state.speedTime. It builds a 240 dp TrackerChart
 * with the onSelect display value and the elevation, distance and speed units, which are passed
 * positionally after the named data and display arguments.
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

class ChartsContentLambda1_4(
  private val state: ChartsDataSet,
  private val onSelect: Display2,
) {
  @Composable operator fun invoke() {
    val content: @Composable () -> Unit = {
        TrackerChart(
          data = state.speedTime,
          display = onSelect,
          state.elevationUnit,
          state.distanceUnit,
          state.speedUnit,
          modifier = Modifier.height(240.dp),
        )
    }
    // The chart_data_speed_time title and the data series are the only things that set this card
    // apart from its siblings.
    ChartsScreenKt.ChartTitleableContent(stringResource(R.string.chart_data_speed_time), content as Function2<Composer, Int, Unit>, null, currentComposer, 0, 4)
  }
}
