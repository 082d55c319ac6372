/*
 * Shows one ActivityData item as a TripDataCard fixed to a 64 dp square, whatever the card's own
 * content would otherwise need.
 */
package com.quanoria.android.apps.activities

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import items.ActivityData
import com.quanoria.android.apps.uitrip.TripDataCard

private class TripDataLambda(private val trip: ActivityData) {
  @Composable
  operator fun invoke() {
    TripDataCard(
      trip,
      Modifier
        .size(64.dp)
    )
  }
}
