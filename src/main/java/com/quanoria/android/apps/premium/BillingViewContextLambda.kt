/*
 * Replays a BillingView call with the modifier and flags captured at construction. It uses the
 * Composer handed in by the caller and does not read the Int p2.
 */
package com.quanoria.android.apps.premium

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import uikit.ChangedFlags
import kotlin.jvm.functions.Function2

internal class BillingViewContextLambda(
  public val `$modifier`: Modifier?,
  public val `$changed`: Int,
  public val `$default`: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    // The stored changed value has its lowest bit set before it goes through ChangedFlags.update,
    // so 6 becomes 7.
    BillingView(
      modifier = `$modifier`,
      `$composer` = p1,
      `$changed` = ChangedFlags.update(`$changed` or 0b0001),
      `$default` = `$default`
    )
  }
}
