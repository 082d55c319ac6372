package app.billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

/**
 * A subscription offer of a product, with the purchase that holds it if there is one.
 */
data class PurchaseInfo(
    @JvmField val productDetails: ProductDetails,
    @JvmField val offerDetails: ProductDetails.SubscriptionOfferDetails,
    @JvmField val purchase: Purchase?,
)
