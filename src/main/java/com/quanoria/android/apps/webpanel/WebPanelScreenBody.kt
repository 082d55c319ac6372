/*
 * Re-invokes WebPanelScreen with the captured back, share and visit callbacks, modifier and flag
 * words when called as a function of a nullable Composer and an Int.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.webpanel

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class WebPanelScreenBody(
  private val onBack: () -> Unit,
  private val onShare: () -> Unit,
  private val onVisit: () -> Unit,
  private val modifier: Modifier,
  private val `$changed`: Int,
  private val `$default`: Int,
) : Function2<Composer?, Int, Unit> {
  override operator fun invoke(p1: Composer?, p2: Int) {
    // p2 is ignored; only the stored changed flags, with bit 0x1 set, go through
    // updateChangedFlags.
    WebPanelScreenKt.WebPanelScreen(onBack, onShare, onVisit, modifier, p1, updateChangedFlags(`$changed` or 0x1), `$default`)
  }
}
