package com.quanoria.android.apps.billing.lib.android.model.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import billing.Defaults
import com.quanoria.android.apps.billing.lib.android.model.data.MFeature
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import kotlinx.coroutines.launch
import app.billing.PurchaseInfo
import com.quanoria.android.apps.billing.lib.android.model.data.MSubscriptionState
import java.time.Period
import java.util.Currency
import offer.OfferState
import offers.OfferPair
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
    @JvmField val privacyPolicyLink: String = "https://privacy.example/privacy_policy.html",
    @JvmField val termsOfUseLink: String = "https://privacy.example/terms_of_use.html",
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

    /**
     * The monthly and the annual plan: the offer of each product (its free trial when it has one,
     * else its base plan), with the user's purchase of it.
     */
    suspend fun getSubscriptionBundle(): Result<OfferPair> = runCatching {
        val purchases = helper.getPurchases().getOrThrow()
        val infos = helper.getProductDetailsList().getOrThrow().filter { productIds.contains(it.productId) }.flatMap { product ->
            product.subscriptionOfferDetails.orEmpty().map { offer ->
                PurchaseInfo(product, offer, purchases.firstOrNull { it.products.firstOrNull() == product.productId })
            }
        }
        fun plan(period: String): OfferState {
            val offers = infos.filter { it.offerDetails.pricingPhases.pricingPhaseList.last().billingPeriod == period }
            val info = offers.firstOrNull { info -> info.offerDetails.pricingPhases.pricingPhaseList.any { it.priceAmountMicros == 0L } }
                ?: offers.first { it.offerDetails.offerId == null }
            val phases = info.offerDetails.pricingPhases.pricingPhaseList
            val recurring = phases.last()
            val trial = phases.firstOrNull { it.priceAmountMicros == 0L }?.let { Period.parse(it.billingPeriod) }
            val state = when {
                info.purchase != null -> MSubscriptionState.Purchased
                purchases.isNotEmpty() -> MSubscriptionState.ChangePlanAvailable
                trial != null -> MSubscriptionState.FreeTrialAvailable
                else -> MSubscriptionState.PurchaseAvailable
            }
            val months = Period.parse(period).toTotalMonths().coerceAtLeast(1)
            return OfferState(
                recurring.priceAmountMicros / 1_000_000.0 / months, Currency.getInstance(recurring.priceCurrencyCode), state,
                trial?.let { (it.toTotalMonths() * 30 + it.days).toInt() } ?: 0, info,
            )
        }
        OfferPair(plan("P1M"), plan("P1Y"))
    }

    /** Starts the store's purchase of [purchaseInfo] over the current activity, in place of [other] when that one is held. */
    suspend fun openBillingFlow(purchaseInfo: PurchaseInfo, other: PurchaseInfo?): Result<Unit> =
        helper.showBillingFlow(requireNotNull(LifecycleManagerImpl.get().currentActivity), purchaseInfo.productDetails, purchaseInfo.offerDetails, other)

    companion object {
        @JvmField
        var instance: BillingController? = null
    }
}
