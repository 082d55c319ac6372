/*
 * Draws one premium list item for the given index by choosing the matching string resource and
 * passing it to PremiumItem. Indices 0 to 3 map to four fixed texts, and any other index throws
 * IllegalArgumentException. The item count in PremiumContentLazyLambda must therefore stay at
 * four.
 */
package com.quanoria.android.apps.premium

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.quanoria.android.apps.skipal.R
import kotlin.jvm.functions.Function4
import resources.StringResources

internal class PremiumScreenLambda1 : Function4<LazyItemScope, Int, Composer, Int, Unit> {
  override fun invoke(
    p1: LazyItemScope,
    p2: Int,
    p3: Composer,
    p4: Int,
  ) {
    PremiumItem(
      text = when(p2) {
        0 -> StringResources.stringResource(R.string.premium_text_1, p3)
        1 -> StringResources.stringResource(R.string.premium_text_2, p3)
        // Index 2 uses premium_text_4, and premium_text_3 is not part of this mapping.
        2 -> StringResources.stringResource(R.string.premium_text_4, p3)
        3 -> StringResources.stringResource(R.string.premium_text_garmin, p3)
        else -> throw IllegalArgumentException()
      },
      modifier = null,
      `$composer` = p3,
      `$changed` = 0,
      `$default` = 2
    )
  }

  companion object {
    public val instance: PremiumScreenLambda1 = PremiumScreenLambda1()
  }
}
