/*
 * Draws the charts screen's top app bar. The bar shows a user only when the UI state holds
 * content, and it always offers a back button wired to onBack.
 */
package com.quanoria.android.apps.activitydetailscharts

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.webcam.coredesignsystem.component.TopUserAppBarWithMenu
import ui.state.ContentState
import ui.state.UiState

class ChartsScreenLambda1(
  private val uiState: UiState,
  private val onBack: () -> Unit,
) {
  @Composable operator fun invoke() {
    // In loading or any other state the user is null.
    val user = (uiState as? ContentState)?.user
    // Settings taps do nothing here. Padding applies only the top safe-drawing inset, which leaves
    // the other sides to the surrounding layout.
    TopUserAppBarWithMenu(
      user = user,
      showBackButton = true,
      null,
      null,
      onSettingAction = {},
      onBack = onBack,
      modifier = Modifier.windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Top)),
    )
  }
}
