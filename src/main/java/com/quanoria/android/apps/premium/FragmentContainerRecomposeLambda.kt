/*
 * Replays a FragmentContainer call with the stored modifier, fragment manager, update callback and
 * flags, using the caller's Composer and ignoring p2.
 */
package com.quanoria.android.apps.premium

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import uikit.ChangedFlags
import kotlin.jvm.functions.Function2

internal class FragmentContainerRecomposeLambda(
  public val `$modifier`: Modifier?,
  public val fragmentManager: FragmentManager,
  public val update: Function2<FragmentTransaction, Int, Unit>,
  public val `$changed`: Int,
  public val `$default`: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    // Only the changed value differs from what was stored: its lowest bit is set, so 0 becomes 1.
    FragmentContainer(
      modifier = `$modifier`,
      fragmentManager = fragmentManager,
      update = update,
      `$composer` = p1,
      `$changed` = ChangedFlags.update(`$changed` or 0b0001),
      `$default` = `$default`
    )
  }
}
