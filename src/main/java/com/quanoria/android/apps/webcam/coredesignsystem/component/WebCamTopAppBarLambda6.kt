/*
 * Shows AppBarTitle using the stored title, with the stored label passed as the subtitle.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.runtime.Composable

internal class WebCamTopAppBarLambda6(
  private val title: String,
  private val label: String,
) {
  @Composable
  operator fun invoke() {
    AppBarTitle(
      title = title,
      subtitle = label,
    )
  }
}
