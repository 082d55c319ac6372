/*
 * Keeps the state, callback and modifier from one ActivityPreviewTop call so that header can be
 * composed again with identical inputs.
 */
package com.quanoria.android.apps.activities

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.activitylist.model.ActivityListUI

// Runs ActivityPreviewTop again with the captured arguments.
internal class ActivityPreviewTopLambda(private val state: ActivityListUI, private val action: () -> Unit, private val modifier: Modifier) {
  @Composable
  operator fun invoke() {
    ActivityPreviewTop(state, action, modifier)
  }
}
