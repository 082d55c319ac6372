/*
 * Renders the photos section of an activity details screen: a titled block whose title comes from
 * the photos string resource and whose body lists activity.photos. The outer invoke builds the
 * title and a content lambda and hands both to activityDataTitleableContent, and that lambda calls
 * PhotosList only when its own composer is not skipping.
 */
package com.quanoria.android.apps.activitydetails

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ActivityDetailsUI
import com.quanoria.android.apps.skipal.R
import common.LayoutUtils

internal class ActivityPhotosDataContent(private val activity: ActivityDetailsUI) :
  (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, p1: Int) {
    // Nothing changed since the last composition: skip the body
    if ((p1 and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      activityDataTitleableContent(
          LayoutUtils.stringResource(R.string.photos, composer),
          LayoutUtils.rememberComposableLambda(
              -1737819851,
              { contentComposer: Composer, changed: Int ->
                if ((changed and 0xb) == 2 && contentComposer.skipping) {
                  contentComposer.skipToGroupEnd()
                } else {
                  // The list spans the full width, inset 12dp on each side with 8dp below.
                  PhotosList(
                      activity.photos,
                      Modifier.fillMaxWidth().padding(horizontal = 12.dp).padding(bottom = 8.dp),
                      contentComposer,
                      56,
                      0)
                }
              },
              composer),
          null,
          composer,
          48,
          4)
    }
  }
}
