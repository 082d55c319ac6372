package offer

import app.billing.PurchaseInfo
import com.quanoria.android.apps.billing.lib.android.model.data.MSubscriptionState
import java.util.Currency

/**
 * One plan of the paywall: the price of its recurring phase, the state of the user's purchase, the
 * days of its free trial (0 without one) and the offer that buys it.
 */
data class OfferState(
    @JvmField val price: Double,
    @JvmField val currency: Currency,
    @JvmField val state: MSubscriptionState,
    @JvmField val trialDays: Int,
    @JvmField val purchaseInfo: PurchaseInfo,
)
