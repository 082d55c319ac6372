/*
 * Captures a title and subtitle and renders AppBarTitle with them, leaving its other parameters at
 * their defaults.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.runtime.Composable

private class TopAppBarTextableLambda3(
  private val title: String,
  private val subtitle: String,
) {
  @Composable
  operator fun invoke() {
    AppBarTitle(
      title = title,
      subtitle = subtitle,
    )
  }
}
