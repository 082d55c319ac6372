package app.calendar

import androidx.lifecycle.viewModelScope
import app.ui.model.SubscriptionView
import com.quanoria.android.apps.base.ui.lib.android.fragment.BaseViewModel
import com.quanoria.android.apps.skipal.R
import contract.BillingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import offers.OfferPair
import app.packages.PackageHelper
import subscription.SubscriptionTextFormatter
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * The paywall as its fragment and layout bind it, over the billing contract: the texts of the
 * monthly and annual plans, the plan picked, and the taps on resolve, restore, a plan and purchase.
 */
abstract class PaywallViewModel : BaseViewModel(), BillingViewModel {
    private val formatter by lazy { SubscriptionTextFormatter() }

    /** Whether the annual plan saves money against the monthly one. */
    @JvmField
    val priceReductionShown = MutableStateFlow(false)

    val monthlySelected: StateFlow<Boolean> by lazy {
        isLoading.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

    val subscriptionView: StateFlow<SubscriptionView?> by lazy {
        buttonState.map { offers -> offers?.let(::toView) }
            .onEach { priceReductionShown.value = it != null && savingPercent(it.source) > 0 }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    /** The plans show once they are loaded. */
    val lineContainerShown: StateFlow<Boolean> by lazy {
        subscriptionView.map { it != null }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

    /** The purchase button names what a tap does for the picked plan. */
    val purchaseButtonText: StateFlow<String?> by lazy {
        combine(monthlySelected, subscriptionView) { monthly, view -> view?.let { if (monthly) it.monthlyActionText else it.annualActionText } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    /** Runs [block] in this view model's scope. */
    protected fun launchTask(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(block = block)

    /** The plans load once the paywall's view is set up. */
    override fun onViewReady() = reloadData()

    override fun onCleared() = stopListening()

    fun resolve() = resolveButtonClick()

    fun restorePurchases() = restoreClick()

    fun selectAnnualPlan() = hideLoading()

    fun selectMonthlyPlan() = showLoading()

    fun purchase() = openBillingFlow()

    private fun savingPercent(offers: OfferPair): Int =
        ((1.0 - offers.second.price / offers.first.price) * 100.0).roundToInt()

    private fun toView(offers: OfferPair): SubscriptionView {
        val annual = offers.second
        val context = getAppContext()
        val annualTotal = "${PackageHelper.formatCurrencyAmount(annual.price * 12, annual.currency)} ${annual.currency.symbol} / ${context.getString(R.string.yearCap)}"
        return SubscriptionView(
            formatter.formatPrice(offers.first),
            formatter.formatPrice(annual),
            annualTotal,
            context.getString(R.string.savePrice, savingPercent(offers)),
            formatter.getButtonLabel(offers.first.state, offers.first.trialDays),
            formatter.getButtonLabel(annual.state, annual.trialDays),
            offers,
        )
    }
}
