/*
 * Wraps a no-argument action so each invoke forwards straight to it.
 */
package com.quanoria.android.apps.activitydetails

internal class FullScreenPhotoItemOnClick(
  private val action: () -> Unit
) : () -> Unit {

  override fun invoke() {
    action()
  }
}
