/*
 * Turns a one-argument ActivityListUI callback into a no-argument one by binding the captured
 * state.
 */
package com.quanoria.android.apps.activities

import app.activitylist.model.ActivityListUI

internal class ActivityPreviewActionLambda(private val action: (ActivityListUI) -> Unit, private val state: ActivityListUI) : Function0<Unit> {
  override fun invoke() {
    action(state)
  }
}
