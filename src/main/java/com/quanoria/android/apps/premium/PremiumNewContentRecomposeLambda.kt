/*
 * Replays a PremiumNewContent call with the captured modifier and flags on the caller's Composer.
 * The stored changed value has its lowest bit set first, so 4 becomes 5.
 */
package com.quanoria.android.apps.premium

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import uikit.ChangedFlags
import kotlin.jvm.functions.Function2

internal class PremiumNewContentRecomposeLambda(
  public val `$modifier`: Modifier?,
  public val `$changed`: Int,
  public val `$default`: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    PremiumNewContent(
      modifier = `$modifier`,
      `$composer` = p1,
      `$changed` = ChangedFlags.update(`$changed` or 0b0001),
      `$default` = `$default`
    )
  }
}
