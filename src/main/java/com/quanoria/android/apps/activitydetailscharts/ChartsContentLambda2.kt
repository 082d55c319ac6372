/*
 * Holds a chart data set, the onSelect display value and a modifier, and renders ChartsContent
 * with exactly those three values when invoked.
 */
package com.quanoria.android.apps.activitydetailscharts

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import chartdata.ChartsDataSet
import units.format.Display2

class ChartsContentLambda2(
  private val state: ChartsDataSet,
  private val onSelect: Display2,
  private val modifier: Modifier,
) {
  @Composable operator fun invoke() = ChartsContent(
    state = state,
    onSelect = onSelect,
    modifier = modifier
  )
}
