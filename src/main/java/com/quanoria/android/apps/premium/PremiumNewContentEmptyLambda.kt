/*
 * A no-op action with no captured state, so one shared instance serves every caller.
 */
package com.quanoria.android.apps.premium

import kotlin.jvm.functions.Function0

internal class PremiumNewContentEmptyLambda : Function0<Unit> {
  override fun invoke() {
  }

  companion object {
    public val instance: PremiumNewContentEmptyLambda = PremiumNewContentEmptyLambda()
  }
}
