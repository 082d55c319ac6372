/*
 * Fills a lazy list with one 196dp PhotoItem per photo, in list order, and an empty list gives no
 * items. Tapping an item writes that photo into the shared selected state, where other code can
 * read it. Each item first works out which of its inputs changed, then skips or draws.
 */
package com.quanoria.android.apps.activitydetails

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.PhotoUI

internal class PhotosListContent(
    private val photos: List<PhotoUI>,
    private val selected: MutableState<PhotoUI?>,
) : (LazyListScope) -> Unit {
  override fun invoke(p1: LazyListScope) {
    p1.items(
        photos.size,
        null,
        { null },
        composableLambdaInstance(-632812321, true) {
            itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int ->
          var dirty = changed
          // Unknown flags are settled by asking the composer: 4 or 2 for a changed or unchanged
          // scope, and 32 or 16 for the index.
          if ((changed and 6) == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
          }
          if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
          }
          // Example: changed = 128 with scope and index unchanged gives 128|2|16 = 146, so a
          // skipping composer skips the item.
          if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
          } else {
            val photo = photos[index]
            composer.startReplaceGroup(-1027248482)
            composer.startReplaceGroup(936696298)
            // The selection callback is created once and kept across recompositions
            var onClick = composer.rememberedValue()
            // Built only on first composition, it keeps writing to the selected state seen then.
            if (onClick === Composer.Empty) {
              onClick = { item: PhotoUI -> selected.value = item }
              composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            @Suppress("UNCHECKED_CAST")
            PhotoItem(
                photo,
                onClick as (PhotoUI) -> Unit,
                Modifier.size(196.dp),
                composer,
                440,
                0)
            composer.endReplaceGroup()
          }
        } as @Composable LazyItemScope.(Int) -> Unit)
  }
}
