package com.quanoria.android.apps.premium

import androidx.fragment.app.FragmentTransaction
import com.quanoria.android.apps.billing.lib.android.ui.main.BillingFragment
import shared.BillingSetup
import kotlin.jvm.KotlinReflectionNotSupportedError
import kotlin.jvm.functions.Function2

internal class BillingViewLambda1 : Function2<FragmentTransaction, Int, Unit> {
  override fun invoke(
    p1: FragmentTransaction,
    p2: Int,
  ) {
    // Throws IllegalArgumentException while BillingSetup.instance is null, so the fragment class
    // is never reached.
    requireNotNull(BillingSetup.instance)
    // Using the fragment's KClass here needs kotlin-reflect, so this always fails
    BillingFragment::class
    throw KotlinReflectionNotSupportedError()
  }

  companion object {
    public val instance: BillingViewLambda1 = BillingViewLambda1()
  }
}
