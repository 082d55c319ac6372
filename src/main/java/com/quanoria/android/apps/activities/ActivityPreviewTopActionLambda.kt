/*
 * Wraps a no-argument callback and forwards each invocation to it unchanged.
 */
package com.quanoria.android.apps.activities

private class ActivityPreviewTopActionLambda(private val action: () -> Unit) : Function0<Unit> {
  override fun invoke() {
    action()
  }
}
