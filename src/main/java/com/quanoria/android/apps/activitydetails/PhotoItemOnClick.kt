/*
 * Binds one photo to a photo callback; invoking it passes that photo.
 */
package com.quanoria.android.apps.activitydetails

import app.ui.PhotoUI

internal class PhotoItemOnClick(
  private val onClick: (PhotoUI) -> Unit,
  private val photo: PhotoUI
) : () -> Unit {
  override fun invoke() {
    onClick(photo)
  }
}
