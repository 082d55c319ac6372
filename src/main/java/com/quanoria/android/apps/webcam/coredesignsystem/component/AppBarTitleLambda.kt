/*
 * Holds a modifier, title and subtitle so that a later composable call renders AppBarTitle with
 * exactly those captured values.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class AppBarTitleLambda(
  private val modifier: Modifier,
  private val title: String,
  private val subtitle: String,
) {
  @Composable
  operator fun invoke() {
    AppBarTitle(
      modifier = modifier,
      title = title,
      subtitle = subtitle,
    )
  }
}
