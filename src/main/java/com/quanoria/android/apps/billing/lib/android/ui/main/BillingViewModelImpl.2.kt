/*
 * Holds the paywall's offer state for the UI and routes purchase, restore and
 * subscription-management actions to the shared BillingController. One flow holding a Result of
 * OfferPair is the source: loadOffers clears it and then refills it, and buttonState, headerText
 * and offers are derived from it. _isLoading chooses which half of the pair is active. The view
 * model registers as a billing listener when built and stays registered until stopListening is
 * called, so each purchase change reloads the offers.
 */
package com.quanoria.android.apps.billing.lib.android.ui.main

import analytics.AnalyticsProvider
import tracking.AnalyticsTracker
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.calendar.PaywallViewModel
import com.quanoria.android.apps.base.ui.lib.android.fragment.applicationContext
import com.quanoria.android.apps.base.ui.lib.android.util.combineState
import com.quanoria.android.apps.base.ui.lib.android.util.mapStateIn
import com.quanoria.android.apps.billing.lib.android.model.core.BillingController
import com.quanoria.android.apps.billing.lib.android.model.data.MSubscriptionState
import com.quanoria.android.apps.skipal.R
import contract.BillingViewModel
import events.LiveEventQueue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import offers.OfferPair
import offer.OfferState

class BillingViewModelImpl : PaywallViewModel(), BillingViewModel {
    private val eventQueue = LiveEventQueue()

    /**
     * Null means nothing is loaded yet or a load is in progress; a failed Result only feeds
     * headerText, and a successful one only feeds buttonState.
     */
    private val offersState = MutableStateFlow<Result<OfferPair>?>(null)
    private val _isLoading = MutableStateFlow(false)
    /**
     * Gives null both while loading and after a failure, so the button state alone cannot tell the
     * two apart.
     */
    private val _buttonState = offersState.mapStateIn(viewModelScope) { result ->
        result?.getOrNull()
    }

    // Picks the offer of the pair that matches the current toggle
    private val _offers = combineState(viewModelScope, _isLoading, _buttonState) { isLoading, offers ->
        offers?.let { if (isLoading) it.second else it.first }
    }
    /**
     * A failure with message "timeout" gives "timeout"; a success or null gives null.
     */
    private val _headerText = offersState.mapStateIn(viewModelScope) { result ->
        result?.exceptionOrNull()?.message
    }

    init {
        // Runs in the constructor, so a missing BillingController instance makes construction
        // throw through the getter below.
        billingClient.listeners += this
    }

    private suspend fun loadOffers(): Result<OfferPair> {
        // Clearing first makes every derived flow show its empty state while the bundle is
        // fetched.
        offersState.update { null }
        val offers = billingClient.getSubscriptionBundle()
        offersState.update { offers }
        return offers
    }

    private fun postError(message: String, error: Throwable) {
        mEmit(errors, Pair(message, error))
    }

    /**
     * Resolved on each access with no cached field; requireNotNull throws IllegalArgumentException
     * when the instance is null.
     */
    private val billingClient: BillingController
        get() = requireNotNull(BillingController.instance)

    override fun onPurchaseStateChanged() {
        // The reload is launched and not awaited, so the premium check below reads the
        // controller's current state, not the reloaded offers.
        launchTask { loadOffers() }
        if (billingClient.isPremium()) {
            val text = applicationContext().getString(R.string.thankYouForYourOrder)
            mEmit(successMessages, text)
            AnalyticsTracker.trackEvent(AnalyticsProvider.current, "PurchasedSubscription")
        }
    }

    override val offers: StateFlow<OfferState?>
        get() = _offers

    override val isLoading: Flow<Boolean>
        get() = _isLoading

    override val headerText: StateFlow<String?>
        get() = _headerText

    override val buttonState: SharedFlow<OfferPair?>
        get() = _buttonState

    /**
     * Besides its name, this flag picks the offer: true selects the pair's second entry and false
     * its first, both here in offers and in openBillingFlow.
     */
    override fun showLoading() {
        _isLoading.update { true }
    }

    override fun hideLoading() {
        _isLoading.update { false }
    }

    override fun reloadData() {
        launchTask { loadOffers() }
    }

    override fun stopListening() {
        billingClient.listeners -= this
    }

    override fun restoreClick() {
        launchTask {
            try {
                // If restoring throws, loadOffers is skipped, the error is posted and offersState
                // keeps its previous value.
                billingClient.restorePurchases()
                loadOffers()
            } catch (t: Throwable) {
                postError("Greška prilikom provere starih kupovina", t)
            }
        }
    }

    // A purchased offer opens its Play Store subscription page; otherwise a billing flow starts,
    // replacing the other offer of the pair if that one is purchased
    override fun openBillingFlow() {
        // Does nothing until a successful load has been stored.
        val offers = offersState.value?.getOrNull() ?: return
        val state = if (_isLoading.value) offers.second else offers.first
        val otherState = if (_isLoading.value) offers.first else offers.second
        when {
            state.state == MSubscriptionState.Purchased -> {
                // If either the purchase or its package name is null, no intent is emitted.
                state.purchaseInfo.purchase?.let { purchase ->
                    purchase.packageName?.let { packageName ->
                        val sku = state.purchaseInfo.productDetails.productId
                        val url =
                            "https://play.google.com/store/account/subscriptions?sku=$sku&package=$packageName"
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(url)
                        mEmit(intents, intent)
                    }
                }
            }

            else -> {
                // With the flag false and only the second offer purchased, that offer's
                // purchaseInfo is passed as other; if it is not purchased, other is null.
                val purchaseInfo = otherState.takeIf { it.state == MSubscriptionState.Purchased }
                    ?.purchaseInfo
                launchTask {
                    billingClient.openBillingFlow(
                        purchaseInfo = state.purchaseInfo,
                        other = purchaseInfo,
                    )
                }
            }
        }
    }

    /**
     * Performs the same reload as reloadData.
     */
    override fun resolveButtonClick() {
        launchTask { loadOffers() }
    }
}
