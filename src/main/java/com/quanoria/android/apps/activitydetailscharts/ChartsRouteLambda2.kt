/*
 * Holds a back callback, modifier and ChartsViewModel, and renders ChartsRoute with them as named
 * arguments when invoked.
 */
package com.quanoria.android.apps.activitydetailscharts

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ChartsRouteLambda2(
  private val onBack: () -> Unit,
  private val modifier: Modifier,
  private val model: ChartsViewModel,
) {
  @Composable operator fun invoke() = ChartsRoute(
    onBack = onBack,
    modifier = modifier,
    model = model,
  )
}
