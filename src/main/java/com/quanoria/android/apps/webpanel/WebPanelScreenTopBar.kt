/*
 * Builds the web panel top app bar as a function of a nullable Composer and an Int. The bar shows
 * a localized title and an arrow whose tap calls onBack, and it is padded only by the top
 * safe-drawing inset.
 */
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable

/**
 * Title bar with back navigation only; no trailing action is supplied. The bar is fixed when
 * content scrolls.
 */
internal class WebPanelScreenTopBar(private val onBack: () -> Unit) : Function2<Composer?, Int, Unit> {
  /**
   * p2 is ignored. The bar lambda runs with flags 1 and the given composer, which must be non-null
   * or the !! throws.
   */
  override operator fun invoke(p1: Composer?, p2: Int) {
    val bar: @Composable () -> Unit = {
      WebCamTopAppBar(
        title = stringResource(id = R.string.web_panel),
        text = Icons.AutoMirrored.Filled.ArrowBack,
        modifier = Modifier.windowInsetsPadding(insets = WindowInsets.safeDrawing.only(WindowInsetsSides.Top)),
        onClick = onBack,
      )
    }
    @Suppress("UNCHECKED_CAST")
    (bar as Function2<Composer, Int, Unit>)(p1!!, 1)
  }
}
