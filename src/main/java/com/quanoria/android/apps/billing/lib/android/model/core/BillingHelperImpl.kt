package com.quanoria.android.apps.billing.lib.android.model.core

import android.content.Context
import android.text.TextUtils
import android.util.Log
import b0.d1_2
import b0.n0_2
import com.android.billingclient.api.Purchase
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import com.google.android.gms.internal.play_billing.g
import com.google.android.gms.internal.play_billing.w
import com.google.android.gms.internal.play_billing.x
import app.crypto.PublicKeyHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.PurchaseInfo
import s8.g_2
import s8.j_2
import s8.k_2
import s8.n_2
import s8.o_2
import app.util.CommonUtils
import x5.c0_2

class BillingHelperImpl(
    context: Context,
    private val productIds: Set<String>,
    private val scope: (suspend CoroutineScope.() -> Unit) -> Unit
) : n_2 {
    /**
     * This helper is passed as the listener, so purchase updates arrive in d.
     */
    private val billingClient = BillingClientHolderImpl(context, this)
    private val purchaseLock =
        PublicKeyHolder()

    suspend fun acknowledgePurchase(purchase: Purchase): Result<Unit> = runCatching {
        // Only purchases for which isPurchasePending returns true and that are not yet
        // acknowledged reach the client, so repeat calls on the same purchase do nothing.
        if (CommonUtils.isPurchasePending(purchase).not()) {
            return@runCatching
        }
        if (purchase.isAcknowledged) {
            return@runCatching
        }
        val client = billingClient.getBillingClient().getOrThrow()
        // A missing token throws inside runCatching, so the caller gets a failed Result rather
        // than an exception.
        val token = purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
        val params = s8.a_2(null)
        params.a = token

        CommonUtils.checkNotEmptyState(
            client.g(
                params
            )
        )
    }

    suspend fun getProductDetailsList() = runCatching {
        val client = billingClient.getBillingClient().getOrThrow()
        val productList = productIds.map {
            val builder = o_2(0)
            builder.a = it
            builder.b = "subs"
            builder.a()
        }
        val productListBuilder = tk.c_2(null as q.c_2?)
        productListBuilder.U(productList)
        val params =
            s8.q_2(productListBuilder)
        client.w(params).let { result ->
            CommonUtils.checkNotEmptyState(result.a)
            val productDetailsList = checkNotNull(result.b) { "productList is null" }
            // Fails the whole call if any requested id has no details, so callers can rely on
            // every product being present.
            check(productDetailsList.size == productIds.size) { "productList size does not match dataSet size" }
            productDetailsList
        }
    }

    suspend fun getPurchases(): Result<List<Purchase>> = runCatching {
        val client = billingClient.getBillingClient().getOrThrow()
        val params = s8.a_2(null)
        params.a = "subs"
        client.x(
            f0.b_2(params)
        ).let { result ->
            CommonUtils.checkNotEmptyState(result.a)
            // Purchases whose signature does not verify against purchaseLock are dropped, never
            // returned.
            result.b.toList().filter {
                CommonUtils.verifyPurchaseSignature(it, purchaseLock)
            }
        }
    }

    override fun d(result: g_2) {
        Log.d("halo_billing", arrayOf<Any>(result).joinToString(", "))
        // 0 is the billing OK response code
        if (result.a == 0) {
            // Throws if the lifecycle manager was not set up before billing results arrive.
            val lifecycleManager = requireNotNull(LifecycleManagerImpl.instance)
            kn.g_2.p(lifecycleManager.lifecycleOwner).launch {
                // Failures from fetching or acknowledging are discarded; each purchase is tried
                // independently.
                getPurchases().getOrNull()?.forEach { acknowledgePurchase(it) }
            }
        }
    }

    suspend fun showBillingFlow(
        activity: c0_2,
        productDetails: k_2,
        offerDetails: j_2,
        purchaseInfo: PurchaseInfo?
    ): Result<Unit> = runCatching {
        val client = billingClient.getBillingClient().getOrThrow()
        val params = g.b_2()
        params.b = productDetails
        productDetails.a()?.a?.let {
            params.c = it
        }
        // Overwrites the value set just above, so the offer token always wins; a null or empty
        // token fails the flow.
        params.c = offerDetails.c.takeUnless { TextUtils.isEmpty(it) }
            ?: throw IllegalArgumentException("offerToken can not be empty")
        // Same checks the billing library makes when building the params
        if (params.b == null) {
            throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
        }
        if ((params.b as k_2).h != null && params.c == null) {
            throw NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.")
        }
        val productDetailsParams = listOf(
            s8.d_2(params)
        )
        val paramsBuilder = d1_2()
        paramsBuilder.d = ArrayList(productDetailsParams)
        // Switch from the purchase the user already owns
        purchaseInfo?.purchase?.let {
            val tokenBuilder = n0_2()
            tokenBuilder.b = it.purchaseToken
            val updateParams = tokenBuilder.a()
            val updateParamsBuilder = n0_2()
            updateParamsBuilder.b = updateParams.c as String?
            updateParamsBuilder.d = updateParams.b
            updateParamsBuilder.e = updateParams.d as String?
            paramsBuilder.f = updateParamsBuilder
        }
        (client.b(activity, paramsBuilder.c()).let {
            CommonUtils.checkNotEmptyState(it)
        })

    }

}
