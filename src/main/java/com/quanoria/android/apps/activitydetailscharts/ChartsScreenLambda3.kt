/*
 * Holds the UI state, onSelect display value, back callback and modifier, and renders ChartsScreen
 * with exactly those values when invoked.
 */
package com.quanoria.android.apps.activitydetailscharts

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.state.UiState
import units.format.Display2

class ChartsScreenLambda3(
  private val uiState: UiState,
  private val onSelect: Display2,
  private val onBack: () -> Unit,
  private val modifier: Modifier,
) {
  @Composable operator fun invoke() = ChartsScreen(
    uiState = uiState,
    onSelect = onSelect,
    onBack = onBack,
    modifier = modifier,
  )
}
