package com.quanoria.android.apps.billing.lib.android.model.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import billing.Defaults
import com.quanoria.android.apps.billing.lib.android.model.data.MFeature
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import kotlinx.coroutines.launch
import startup.StartupTask
import kotlin.reflect.KClass

/**
 * The app's subscription: the premium features it sells, the Play products that unlock them and
 * the listeners told when the purchases change. Premium is held while a purchase of one of the
 * products is found whose signature verifies; the purchases are read once at creation.
 */
class BillingController(
    @JvmField val features: List<MFeature>,
    @JvmField val productIds: Set<String>,
    @JvmField val customFragment: KClass<out Fragment>,
) : Defaults {
    @JvmField val listeners = mutableSetOf<StartupTask>()

    private val lifecycleScope = LifecycleManagerImpl.get().processLifecycle.lifecycleScope
    private val helper = BillingHelperImpl(LifecycleManagerImpl.get().context, productIds) { block ->
        lifecycleScope.launch(block = block)
    }
    private var premium = false

    init {
        lifecycleScope.launch { runCatching { restorePurchases() } }
    }

    fun isPremium() = premium

    /** Reads the purchases again; the listeners run when premium is gained or lost. */
    suspend fun restorePurchases() {
        val purchased = helper.getPurchases().getOrThrow().any { purchase -> purchase.products.any(productIds::contains) }
        if (purchased != premium) {
            premium = purchased
            listeners.forEach { it.run() }
        }
    }

    companion object {
        @JvmField
        var instance: BillingController? = null
    }
}
