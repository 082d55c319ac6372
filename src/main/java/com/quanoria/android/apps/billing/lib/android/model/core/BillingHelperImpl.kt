/*
 * Wraps a Play Billing client for subscription products: it queries product details for a fixed
 * set of ids, lists owned subscriptions, launches purchase or replacement flows and acknowledges
 * purchases. Each public suspend method first gets the client from BillingClientHolderImpl and
 * runs inside runCatching, so billing errors come back as a failed Result instead of being thrown.
 * Purchase updates reach onPurchasesUpdated because the helper registers itself as the listener.
 * On success, that handler queries purchases again and acknowledges each one in the process
 * lifecycle scope.
 */
package com.quanoria.android.apps.billing.lib.android.model.core

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.app.Activity
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import app.billing.PurchaseInfo
import app.crypto.PublicKeyHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.util.CommonUtils
import app.util.isPurchasePending

/**
 * productIds is the set of subscription ids that are queried, and product detail results must
 * contain exactly as many entries as it does.
 */
class BillingHelperImpl(
    context: Context,
    private val productIds: Set<String>,
    private val scope: (suspend CoroutineScope.() -> Unit) -> Unit
) : PurchasesUpdatedListener {
    /**
     * This helper is passed as the listener, so purchase updates arrive in onPurchasesUpdated.
     */
    private val billingClient = BillingClientHolderImpl(context, this)
    /**
     * purchaseLock is used only as the argument to the signature check in getPurchases.
     */
    private val purchaseLock =
        PublicKeyHolder()

    suspend fun acknowledgePurchase(purchase: Purchase): Result<Unit> = runCatching {
        if (purchase.isPurchasePending().not()) {
            return@runCatching
        }
        // An acknowledged purchase returns success without a request to the billing service, so
        // repeated calls from onPurchasesUpdated make no extra requests for it.
        if (purchase.isAcknowledged) {
            return@runCatching
        }
        val client = billingClient.getBillingClient().getOrThrow()
        // The elvis check guards against a null token from the Java API; runCatching turns the
        // exception into a failed Result.
        val token = purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build()

        CommonUtils.checkNotEmptyState(
            client.acknowledgePurchase(
                params
            )
        )
    }

    suspend fun getProductDetailsList() = runCatching {
        val client = billingClient.getBillingClient().getOrThrow()
        // Every id is requested as a SUBS product, so in-app products are never part of this
        // query.
        val productList = productIds.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS).build()
        }
        val params =
            QueryProductDetailsParams.newBuilder().setProductList(productList).build()
        client.queryProductDetails(params).let { result ->
            CommonUtils.checkNotEmptyState(result.billingResult)
            val productDetailsList = checkNotNull(result.productDetailsList) { "productList is null" }
            // For example, with three ids and only two details returned, the method gives a failed
            // Result instead of a partial list.
            check(productDetailsList.size == productIds.size) { "productList size does not match dataSet size" }
            productDetailsList
        }
    }

    suspend fun getPurchases(): Result<List<Purchase>> = runCatching {
        val client = billingClient.getBillingClient().getOrThrow()
        client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ).let { result ->
            CommonUtils.checkNotEmptyState(result.billingResult)
            // Purchases for which verifyPurchaseSignature returns false are dropped, so callers
            // only see purchases that pass the check against purchaseLock.
            result.purchasesList.filter {
                CommonUtils.verifyPurchaseSignature(it, purchaseLock)
            }
        }
    }

    /**
     * The purchases argument is not used; the list is fetched again through getPurchases so that
     * it goes through the same signature filter.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        Log.d("halo_billing", arrayOf<Any>(result).joinToString(", "))
        // 0 is the billing OK response code
        if (result.responseCode == 0) {
            // requireNotNull throws if LifecycleManagerImpl has no instance, and this call runs
            // outside any runCatching.
            val lifecycleManager = requireNotNull(LifecycleManagerImpl.instance)
            lifecycleManager.processLifecycle.lifecycleScope.launch {
                // Failures of getPurchases or of any single acknowledgement are discarded, and
                // nothing is reported back.
                getPurchases().getOrNull()?.forEach { acknowledgePurchase(it) }
            }
        }
    }

    suspend fun showBillingFlow(
        activity: Activity,
        productDetails: ProductDetails,
        offerDetails: ProductDetails.SubscriptionOfferDetails,
        purchaseInfo: PurchaseInfo?
    ): Result<Unit> = runCatching {
        val client = billingClient.getBillingClient().getOrThrow()
        val params = BillingFlowParams.ProductDetailsParams.newBuilder()
        params.setProductDetails(productDetails)
        // The offer token always wins over the one-time offer that setProductDetails takes; a
        // null or empty token fails the flow.
        params.setOfferToken(offerDetails.offerToken.takeUnless { TextUtils.isEmpty(it) }
            ?: throw IllegalArgumentException("offerToken can not be empty"))
        // build() makes the billing library's own checks of the params
        val productDetailsParams = listOf(
            params.build()
        )
        val paramsBuilder = BillingFlowParams.newBuilder()
        paramsBuilder.setProductDetailsParamsList(ArrayList(productDetailsParams))
        // Switch from the purchase the user already owns
        purchaseInfo?.purchase?.let {
            // Setting the old token makes the flow replace that subscription; with no purchase,
            // the flow is a new purchase.
            paramsBuilder.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldPurchaseToken(it.purchaseToken).build()
            )
        }
        (client.launchBillingFlow(activity, paramsBuilder.build()).let {
            // This only reports whether the flow started; the purchase outcome arrives later in
            // onPurchasesUpdated.
            CommonUtils.checkNotEmptyState(it)
        })

    }

}
