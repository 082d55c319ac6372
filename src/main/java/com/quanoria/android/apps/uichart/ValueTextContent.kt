/*
 * Draws the current value text as a bold, surface-coloured pill at the top centre of an enclosing
 * Box, for use as AnimatedVisibility content.
 */
package com.quanoria.android.apps.uichart

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal class ValueTextContent(
  private val valueText: MutableState<String?>,
  private val boxScope: BoxScope,
) {
  @Composable
  operator fun invoke(visibilityScope: AnimatedVisibilityScope) {
    // The BoxScope is stored at construction and entered here because align is only available as a
    // member of that receiver.
    with(boxScope) {
      // A null value shows a dash instead. Padding placed before background leaves the 6 and 12 dp
      // as space outside the pill, and the last 16 dp pads inside it. RoundedCornerShape(64) is a
      // percentage, so the corners are heavily rounded.
      Text(
        text = "${valueText.value ?: "-"}",
        modifier = Modifier
          .padding(vertical = 6.dp)
          .padding(horizontal = 12.dp)
          .background(
            color = MaterialTheme.colorScheme.surface,
            shape = RoundedCornerShape(64)
          )
          .align(Alignment.TopCenter)
          .padding(16.dp),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.bodyMedium
      )
    }
  }
}
