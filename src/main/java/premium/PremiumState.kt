package premium

import com.quanoria.android.apps.billing.lib.android.model.core.BillingController

/** The app's premium subscription: its monthly and annual products, and whether one is held. */
object PremiumState {
    @JvmStatic
    val productIds = setOf("premium_monthly", "premium_annual")

    /** False until the billing controller is set up and has found a verified purchase. */
    @JvmStatic
    fun isPurchased() = BillingController.instance?.isPremium() ?: false

    @JvmStatic
    fun isPremium() = isPurchased()
}
