/*
 * Fills a lazy list with four unkeyed items drawn by the shared PremiumScreenLambda1, so items are
 * identified by their position.
 */
package com.quanoria.android.apps.premium

import androidx.compose.foundation.lazy.LazyListScope
import kotlin.jvm.functions.Function1

internal class PremiumContentLazyLambda : Function1<LazyListScope, Unit> {
  override fun invoke(p1: LazyListScope) {
    // The count must match the indices PremiumScreenLambda1 handles, because a fifth index would
    // throw.
    p1.items(
      count = 4,
      key = null,
      itemContent = PremiumScreenLambda1.instance
    )
  }

  companion object {
    public val instance: PremiumContentLazyLambda = PremiumContentLazyLambda()
  }
}
