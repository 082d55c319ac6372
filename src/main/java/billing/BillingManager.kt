package billing

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.quanoria.android.apps.base.ui.lib.android.activity.FullscreenActivity
import com.quanoria.android.apps.billing.lib.android.model.core.BillingController
import com.quanoria.android.apps.billing.lib.android.ui.main.BillingFragment

/** The billing library's entry to its paywall, set up once by the app. */
class BillingManager {
    /** Shows the paywall ([BillingFragment], which holds [BillingController.customFragment]) over [activity]. */
    fun openPremium(activity: FragmentActivity) {
        activity.startActivity(
            Intent(activity, FullscreenActivity::class.java)
                .putExtras(FullscreenActivity.createArgs(BillingFragment::class, Bundle(0))),
        )
    }

    companion object {
        @JvmField
        var instance: BillingManager? = null
    }
}
