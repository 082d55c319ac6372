package com.quanoria.android.apps.billing.lib.android.model.core

import android.content.Context
import billing.BillingItem
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 이 클래스는 BillingClient 인스턴스를 직접적으로 참조해야하는 비동기 호출을 도와주는 클래스입니다.
 *
 * [BillingClientHolderImpl.getBillingClient]를 통해 비동기적으로 연결된 인스턴스를 가져올 수 있습니다.
 *
 * 생성된 [BillingClientHolderImpl] 의 인스턴스는 생성자에게 context 와 구매 업데이트에 대한 리스너를
 * 전달해야합니다.
 */
@Suppress("JoinDeclarationAndAssignment")
class BillingClientHolderImpl(
    context: Context,
    listener: PurchasesUpdatedListener
) {
    private val billingClient: BillingClient
    private val disconnectListener: BillingItem
    private val pendingCallbacks = mutableSetOf<(Result<BillingClient>) -> Unit>()

    init {
        val pendingPurchase = PendingPurchasesParams.newBuilder()
            .enableOneTimeProducts()
            .build()

        billingClient = BillingClient.newBuilder(context)
            .setListener(listener)
            .enablePendingPurchases(pendingPurchase)
            .build()
        disconnectListener = BillingItem(this)
    }

    /**
     * 연결 결과를 대기 중인 모든 콜백에 전달하고 대기 목록을 비웁니다.
     * result 가 null 이면 서비스 연결이 끊어진 것으로 처리합니다.
     */
    fun notifyCallbacks(holder: BillingClientHolderImpl, result: BillingResult?) {
        val data: Result<BillingClient> = if (result?.responseCode == BillingClient.BillingResponseCode.OK) {
            // An OK response alone is not enough. The client must also report ready, otherwise the
            // waiters get a failure.
            if (holder.billingClient.isReady) {
                Result.success(holder.billingClient)
            } else Result.failure(IllegalStateException(result.toString()))
        } else {
            Result.failure(
                if (result != null) IllegalStateException(result.toString())
                else Error("BillingServiceDisconnected")
            )
        }

        with(holder.pendingCallbacks) {
            val iterator = iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                next.invoke(data)
            }
            // Clearing after delivery means each waiting callback runs once per connection result,
            // and later callers queue again.
            clear()
        }
    }

    /**
     * 연결된 [BillingClient] 를 반환합니다.
     * 연결되어 있지 않으면 연결을 시작하고(이미 연결 중이면 그대로) 연결 결과를 기다립니다.
     */
    suspend fun getBillingClient(): Result<BillingClient> {
        // When already connected, return at once without queuing a callback or reconnecting.
        return if (billingClient.isReady) {
            Result.success(billingClient)
        } else {
            suspendCancellableCoroutine { continuation ->
                pendingCallbacks.add { continuation.resume(it) }

                // Only one connection attempt runs at a time. Callers arriving while it is
                // connecting just queue their callback and receive the same result.
                if (billingClient.connectionState != BillingClient.ConnectionState.CONNECTING) {
                    billingClient.startConnection(disconnectListener)
                }
            }
        }
    }
}
