/*
 * Shows one photo full screen with a close action that empties the shared selection. The close
 * lambda is remembered, so FullScreenPhotoItem gets the same instance on every recomposition.
 */
package com.quanoria.android.apps.activitydetails

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.PhotoUI

internal class PhotosListFullScreenContent(
    private val photo: PhotoUI,
    private val selected: MutableState<PhotoUI?>,
) : (Composer, Int) -> Unit {

  override fun invoke(composer: Composer, p1: Int) {
    if ((p1 and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      composer.startReplaceGroup(936705580)
      // Closing the full screen photo clears the selection
      var onClick = composer.rememberedValue()
      // Created only when nothing is remembered yet, so it keeps the first selected state it saw.
      if (onClick === Composer.Empty) {
        onClick = { selected.value = null }
        composer.updateRememberedValue(onClick)
      }
      composer.endReplaceGroup()
      @Suppress("UNCHECKED_CAST")
      FullScreenPhotoItem(photo, onClick as () -> Unit, null, composer, 56, 4)
    }
  }

}
