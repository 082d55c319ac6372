/*
 * Re-runs WebPanelRoute with the captured back callback, modifier, optional view model and flag
 * words when invoked as a function of a nullable Composer and an Int.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.webpanel

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class WebPanelRouteBody(
  private val onBack: () -> Unit,
  private val modifier: Modifier,
  private val viewModel: WebPanelViewModel?,
  private val `$changed`: Int,
  private val `$default`: Int,
) : Function2<Composer?, Int, Unit> {
  override operator fun invoke(p1: Composer?, p2: Int) {
    // viewModel may be null and is passed on as is; p2 is unused, and bit 0x1 is added to the
    // changed flags.
    WebPanelScreenKt.WebPanelRoute(onBack, modifier, viewModel, p1, updateChangedFlags(`$changed` or 0x1), `$default`)
  }
}
