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
import com.quanoria.android.apps.uiads.AdsScreen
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
    // Only the top of innerPadding becomes padding, but all of it is consumed so nested content
    // does not apply those insets again.
    Box(
      contentAlignment = Alignment.Center,
      modifier = modifier
        .padding(top = innerPadding.calculateTopPadding())
        .consumeWindowInsets(innerPadding)
        .fillMaxSize()
    ) {
      // States other than loading and content leave the ad wrapper's content empty.
      AdsScreen(
        content = {
          when (uiState) {
            is LoadingState -> {
              AppLoadingWheel(contentDescription = "", modifier = Modifier.fillMaxSize())
            }

            is ContentState -> {
              // uiState is smart-cast here, so data is read from the ContentState.
              ChartsContent(
                state = uiState.data,
                onSelect = onSelect,
                modifier = Modifier.fillMaxSize(),
              )
            }

            else -> {}
          }
        }
      )
    }
  }
}
