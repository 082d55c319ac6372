/*
 * Wraps the preview column in AdsKt.LockContainer, which receives the state's isLocked flag plus
 * the leading and trailing actions.
 */
package com.quanoria.android.apps.activities

import androidx.compose.runtime.Composable
import app.activitylist.model.ActivityListUI
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import com.quanoria.android.apps.uiads.AdsKt

internal class ActivityPreviewScaffoldLambda(private val state: ActivityListUI, private val leadingAction: () -> Unit, private val trailingAction: () -> Unit, private val action: (ActivityListUI) -> Unit) {
  @Composable
  operator fun invoke() {
    // Builds a fresh column from the captured state and action each time this content is composed.
    val content: @Composable () -> Unit = { ActivityPreviewColumnLambda(state, action)() }
    // The content is cast to Function2<Composer, Int, Unit>, and the current composer is passed
    // explicitly.
    AdsKt.LockContainer(state.isLocked, content as Function2<Composer, Int, Unit>, leadingAction, trailingAction, null, currentComposer, 0, 16)
  }
}
