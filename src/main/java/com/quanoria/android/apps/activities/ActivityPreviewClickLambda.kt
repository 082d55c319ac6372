/*
 * Binds a captured ActivityListUI state to a one-argument callback, exposing it as a no-argument
 * function.
 */
package com.quanoria.android.apps.activities

import app.activitylist.model.ActivityListUI

private class ActivityPreviewClickLambda(private val action: (ActivityListUI) -> Unit, private val state: ActivityListUI) : Function0<Unit> {
  override fun invoke() {
    action(state)
  }
}
