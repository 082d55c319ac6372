package com.quanoria.android.apps.billing.lib.android.ui.main

import com.quanoria.android.apps.skipal.R
import kotlinx.coroutines.delay
import offers.PurchaseInfo
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Handles billing actions by reloading offers through loadOffers and reporting failures with
 * postError. Some failures are dropped silently, while others use a localized message.
 */
class BillingViewModelImpl : BillingViewModel() {

    private suspend fun onPurchaseStateChanged() {
        loadOffers()
    }

    private suspend fun openBillingFlow(token: PurchaseInfo, offer: PurchaseInfo?) {
        // Only a failed result is reported; a success posts nothing here.
        billingClient.showBillingFlow(token.productDetails, token.offerToken, offer).exceptionOrNull()?.apply {
            postError(appContext.getString(R.string.failedToProcessYourRequest), this)
        }
    }

    /**
     * Any failure from loadOffers is ignored here, unlike resolveButtonClick.
     */
    private suspend fun reloadData() {
        loadOffers()
    }

    private suspend fun resolveButtonClick() {
        loadOffers().exceptionOrNull()?.also {
            postError(appContext.getString(R.string.failedToLoadProducts), it)
        }
    }

    private suspend fun restoreClick() {
        // Waits two seconds before reloading; on success it shows the restored message, and on
        // failure it posts the load error.
        delay(2.toDuration(DurationUnit.SECONDS))
        loadOffers().onSuccess {
            showMessage(
                messageType,
                appContext.getString(R.string.purchasesRestored),
            )
        }.onFailure { error ->
            postError(appContext.getString(R.string.failedToLoadProducts), error)
        }
    }
}
