/*
 * Replays a PremiumContent call with the callback, modifier and flags captured at construction. It
 * uses the caller's Composer, and p2 is not read.
 */
package com.quanoria.android.apps.premium

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import uikit.ChangedFlags
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

internal class PremiumContentRecomposeLambda(
  public val `$callback`: Function0<Unit>,
  public val `$modifier`: Modifier?,
  public val `$changed`: Int,
  public val `$default`: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    // The same callback object is passed on each time. The changed value gets its lowest bit set,
    // so 2 becomes 3.
    PremiumContent(
      callback = `$callback`,
      modifier = `$modifier`,
      `$composer` = p1,
      `$changed` = ChangedFlags.update(`$changed` or 0b0001),
      `$default` = `$default`
    )
  }
}
