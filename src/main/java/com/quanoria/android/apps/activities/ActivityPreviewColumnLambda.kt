/*
 * Stacks one preview's header, trip data and preview image in a full-width column, all taken from
 * a single ActivityListUI state.
 */
package com.quanoria.android.apps.activities

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.activitylist.model.ActivityListUI
import items.ActivityData

internal class ActivityPreviewColumnLambda(private val state: ActivityListUI, private val action: (ActivityListUI) -> Unit) {
  @Composable
  operator fun invoke() {
    Column(
      Modifier
        .fillMaxWidth()
    ) {
      
      // The header gets the action pre-bound to this state, so invoking it hands this same state
      // back to the caller's callback.
      ActivityPreviewTop(
        state,
        ActivityPreviewActionLambda(action, state),
        Modifier
          .fillMaxWidth()
      )
      
      // The cast is unchecked, so state.data must hold ActivityData elements; any other element
      // type fails only when it is read. The row is inset 12 dp sideways and 4 dp vertically.
      TripData(
        @Suppress("UNCHECKED_CAST") (state.data as List<ActivityData>),
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 12.dp)
          .padding(vertical = 4.dp)
      )
      
      PreviewImage(
        state.previewImageUri,
        Modifier
          .fillMaxWidth()
      )
    }
  }
}
