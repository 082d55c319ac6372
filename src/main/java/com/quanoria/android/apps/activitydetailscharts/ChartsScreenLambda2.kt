/*
 * Fills the scaffold body of the charts screen. A centered box, offset by the top of the inner
 * padding, hosts an ads screen whose content depends on the UI state. A loading state shows a
 * full-size spinner, a content state shows ChartsContent with the loaded data, and any other state
 * draws nothing.
 */
package com.quanoria.android.apps.activitydetailscharts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import com.quanoria.android.apps.uiads.AdsKt
import com.quanoria.android.apps.webcam.coredesignsystem.component.AppLoadingWheel
import ui.state.ContentState
import ui.state.LoadingState
import ui.state.UiState
import units.format.Display2

class ChartsScreenLambda2(
  private val modifier: Modifier,
  private val uiState: UiState,
  private val onSelect: Display2,
) {
  @OptIn(ExperimentalLayoutApi::class)
  @Composable operator fun invoke(innerPadding: PaddingValues) {
    // Only the top of innerPadding is applied as padding. consumeWindowInsets still marks all of
    // it as used, so nested inset-aware layouts do not pad again.
    Box(
      contentAlignment = Alignment.Center,
      modifier = modifier
        .padding(top = innerPadding.calculateTopPadding())
        .consumeWindowInsets(innerPadding)
        .fillMaxSize()
    ) {
      val content: @Composable () -> Unit = {
          when (uiState) {
            is LoadingState -> {
              AppLoadingWheel(contentDescription = "", modifier = Modifier.fillMaxSize())
            }

            is ContentState -> {
              // The smart cast to ContentState is what makes uiState.data readable here. The chart
              // list is sized to fill the box.
              ChartsScreenKt.ChartsContent(uiState.data, onSelect, Modifier.fillMaxSize(), currentComposer, 0, 0)
            }

            else -> {}
          }
      }
      AdsKt.AdsScreen(0, 2, currentComposer, null, content as Function2<Composer, Int, Unit>)
    }
  }
}
