package com.quanoria.android.apps.webpanel

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.webcam.coredesignsystem.component.WebCamTopAppBar
import app.icon.FilledIcons

/**
 * Title bar with back navigation only; no trailing action is supplied.
 */
private class WebPanelScreenTopBar(private val onBack: () -> Unit) : Function2<Composer?, Int, Unit> {
  override operator fun invoke(p1: Composer?, p2: Int) {
    // A null scrollBehavior keeps the bar fixed when content scrolls.
    WebCamTopAppBar(
      title = stringResource(id = R.string.web_panel),
      actionImageVector = FilledIcons.ArrowBack,
      scrollBehavior = null,
      modifier = Modifier.windowInsetsPadding(insets = WindowInsets.safeDrawing.only(WindowInsetsSides.Top)),
      titleColor = null,
      largeTitle = false,
      actionImageVectorPainter = null,
      actionPainter = null,
      navigationPainter = null,
      navigationImageVector = null,
      navigationOnClick = onBack,
      onClickAction = null,
      composer = p1,
      changed = 384,
      mask = 0,
      mask1 = 3056
    )
  }
}
