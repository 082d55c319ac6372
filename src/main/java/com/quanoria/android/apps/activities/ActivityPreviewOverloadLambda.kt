/*
 * Stores all six arguments of one ActivityPreview call, including the two state callbacks and the
 * two no-argument actions, so that exact preview can be composed again from the saved values.
 */
package com.quanoria.android.apps.activities

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.activitylist.model.ActivityListUI

// Runs ActivityPreview again with the captured arguments.
private class ActivityPreviewOverloadLambda(private val state: ActivityListUI, private val action: (ActivityListUI) -> Unit, private val secondaryAction: (ActivityListUI) -> Unit, private val leadingAction: () -> Unit, private val trailingAction: () -> Unit, private val modifier: Modifier) {
  @Composable
  operator fun invoke() {
    // Arguments go back in their declared order, with the modifier last.
    ActivityPreview(state, action, secondaryAction, leadingAction, trailingAction, modifier)
  }
}
