/*
 * Stores the chart's data, display, three units, modifier and optional value callback, and passes
 * them unchanged to TrackerChart whenever it is invoked.
 */
package com.quanoria.android.apps.uichart

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chart.model.ChartData
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import units.format.Display2 as Display

/**
 * Keeps the TrackerChart arguments so it can be composed later; content may be null.
 */
internal class TrackerChartContent(
  private val chartData: ChartData,
  private val display: Display,
  private val firstUnit: Unit,
  private val secondUnit: Unit,
  private val thirdUnit: Unit,
  private val modifier: Modifier,
  private val content: ((Long) -> kotlin.Unit)?
) {
  @Composable
  operator fun invoke() {
    TrackerChart(
      chartData,
      display,
      firstUnit,
      secondUnit,
      thirdUnit,
      modifier,
      content
    )
  }
}
