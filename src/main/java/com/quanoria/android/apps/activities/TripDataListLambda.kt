package com.quanoria.android.apps.activities

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import items.ActivityData

// Runs TripData again with the captured arguments.
private class TripDataListLambda(private val trips: List<ActivityData>, private val modifier: Modifier) {
  @Composable
  operator fun invoke() {
    // An empty list is passed through to TripData unchanged.
    TripData(trips, modifier)
  }
}
