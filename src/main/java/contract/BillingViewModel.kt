package contract

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import offer.OfferState
import offers.OfferPair
import startup.StartupTask

/**
 * The paywall's state and actions: the plans, which one is picked ([isLoading] true for the
 * monthly one), the failure to load them, and the purchase. The billing controller runs it as a
 * listener when the purchases change.
 */
interface BillingViewModel : StartupTask {
    val offers: StateFlow<OfferState?>
    val isLoading: Flow<Boolean>
    val headerText: StateFlow<String?>
    val buttonState: SharedFlow<OfferPair?>

    fun showLoading()
    fun hideLoading()
    fun reloadData()
    fun stopListening()
    fun restoreClick()
    fun openBillingFlow()
    fun resolveButtonClick()
    fun onPurchaseStateChanged()

    override fun run() = onPurchaseStateChanged()
}
