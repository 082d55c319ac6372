/*
 * Draws an icon button whose icon is the captured ImageVector and whose click runs onClick, with
 * contentDescription supplied for accessibility.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector as d_2

internal class WebCamTopAppBarLambda4(
  private val title: d_2?,
  private val onClick: () -> Unit,
  private val contentDescription: String,
) {
  @Composable
  operator fun invoke() {
    // A null title yields no button at all.
    if (title != null) {
      IconButton(onClick = onClick) {
        Icon(
          title,
          contentDescription = contentDescription,
        )
      }
    }
  }
}
