/*
 * Chooses what the row slot shows: a single button for the title icon if one is set, otherwise one
 * button per action pair. If both title and actions are null, nothing is drawn.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector as d_2

internal class WebCamTopAppBarLambda8(
  private val title: d_2?,
  private val actions: List<Pair<d_2,
      () -> Unit>>?,
  private val navigationIcon: () -> Unit,
  private val contentDescription: String,
) {
  @Composable
  operator fun invoke(
    rowScope: RowScope,
  ) {
    // A non-null title wins even when actions are supplied, so those actions are ignored.
    if (title != null) {
      IconButton(onClick = navigationIcon) {
        Icon(
          title,
          contentDescription = contentDescription,
        )
      }
    } else if (actions != null) {
      // For example, a null title with two actions draws two buttons, each calling its own pair's
      // second element and sharing one contentDescription.
      actions.forEach { actionItem ->
        IconButton(onClick = actionItem.second) {
          Icon(
            actionItem.first,
            contentDescription = contentDescription,
          )
        }
      }
    }
  }
}
