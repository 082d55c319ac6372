package app.config

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import billing.BillingManager

/**
 * The entries that the drawer's rate item and the screens' go-to-premium callbacks call: the
 * premium screen of the billing library, and the app's rating.
 */
class UnitSettings {
    /** Opens the premium screen over [activity]. */
    fun show(activity: FragmentActivity) = requireNotNull(BillingManager.instance).openPremium(activity)

    /** Opens the app's page in the store, where it is rated. */
    fun rateApp(activity: FragmentActivity) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}")))
    }

    companion object {
        @JvmField
        var instance: UnitSettings? = UnitSettings()
    }
}
