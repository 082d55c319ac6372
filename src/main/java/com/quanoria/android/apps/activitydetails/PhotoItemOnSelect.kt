/*
 * Pairs a photo with a callback; each invoke calls it with that photo.
 */
package com.quanoria.android.apps.activitydetails

import app.ui.PhotoUI

internal class PhotoItemOnSelect(
    private val onClick: (PhotoUI) -> Unit,
    private val photo: PhotoUI
) : () -> Unit {

  override fun invoke() {
    onClick(photo)
  }
}
