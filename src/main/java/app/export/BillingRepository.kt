package app.export

import kotlinx.coroutines.flow.StateFlow

/** Whether the app has been bought, as the screens that lock content read it. */
interface BillingRepository {
    val isPurchased: StateFlow<Boolean>

    fun setIsPurchased(purchased: Boolean)
}
