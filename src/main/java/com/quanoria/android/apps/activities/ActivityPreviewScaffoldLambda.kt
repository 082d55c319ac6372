package com.quanoria.android.apps.activities

import androidx.compose.runtime.Composable
import app.activitylist.model.ActivityListUI
import com.quanoria.android.apps.uiads.LockContainer

internal class ActivityPreviewScaffoldLambda(private val state: ActivityListUI, private val leadingAction: () -> Unit, private val trailingAction: () -> Unit, private val action: (ActivityListUI) -> Unit) {
  @Composable
  operator fun invoke() {
    // The lock flag and both callbacks pass straight through; only the column content is built
    // here from state and action.
    LockContainer(
      state.isLocked,
      { ActivityPreviewColumnLambda(state, action)() },
      leadingAction,
      trailingAction
    )
  }
}
