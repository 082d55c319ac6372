/*
 * Renders the title as clickable text in a row slot, calling onClick when tapped, and shows
 * nothing when title is null.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import z3.n_2

private class TopAppBarTextableLambda5(
  private val title: String?,
  private val onClick: () -> Unit,
) {
  @Composable
  operator fun invoke(
    rowScope: RowScope,
  ) {
    if (title != null) {
      Text(
        text = title,
        modifier = Modifier.padding(end = 8.dp).clickable { onClick() }
            .padding(8.dp),
        fontWeight = n_2.i,
        style = MaterialTheme.typography.m,
      )
    }
  }
}
