package billingfeature

import androidx.lifecycle.SavedStateHandle
import app.ui.list.RecyclerViewModel
import app.ui.model.BaseData
import app.ui.model.Header
import com.quanoria.android.apps.base.ui.lib.android.fragment.BaseViewModel
import com.quanoria.android.apps.billing.lib.android.model.data.MFeature
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import com.quanoria.android.apps.skipal.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The features of premium that the paywall's fragment is given (its "features" argument), under a
 * header of the app's name with a "+" and the ad-free line.
 */
class BillingFeatureViewModelImpl(savedStateHandle: SavedStateHandle) : RecyclerViewModel() {
    override val offers: StateFlow<List<Any>> = MutableStateFlow(
        listOf<Any>(Header(requireNotNull(LifecycleManagerImpl.instance).appName + "+", BaseViewModel.getAppContext().getString(R.string.goAdFree))) +
            savedStateHandle.get<List<MFeature>>("features").orEmpty().map(::BaseData),
    )
}
