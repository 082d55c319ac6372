package com.quanoria.android.apps.premium

import androidx.fragment.app.FragmentTransaction
import com.quanoria.android.apps.billing.lib.android.ui.main.BillingFragment
import shared.BillingSetup
import kotlin.jvm.functions.Function2

internal class BillingViewLambda1 : Function2<FragmentTransaction, Int, Unit> {
  override fun invoke(
    p1: FragmentTransaction,
    p2: Int,
  ) {
    // Throws IllegalArgumentException while BillingSetup.instance is null: the paywall needs the
    // billing set up.
    requireNotNull(BillingSetup.instance)
    // The paywall goes into the container, whose id is p2.
    p1.add(p2, BillingFragment::class.java, null)
  }

  companion object {
    public val instance: BillingViewLambda1 = BillingViewLambda1()
  }
}
