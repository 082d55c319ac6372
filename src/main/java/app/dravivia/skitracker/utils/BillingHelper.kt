/*
 * Sets up BillingManager with a single entry, id 0, that covers two product ids, and reports
 * whether that entry is purchased.
 */
package app.dravivia.skitracker.utils

import android.app.Application
import app.dravivia.skitracker.BaseApp
import billing.BillingManager
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewer

/**
 * Object properties initialize on first access, so billingEntryDataSet is ready before initBilling
 * reads it despite being declared later.
 */
object BillingHelper {

    fun initBilling(application: Application) {
        BillingManager.initialize(
            "YOUR_BASE64_LICENSE_KEY",
            billingEntryDataSet
        )
    }

    /**
     * Id 0 must match the first argument of the single BillingEntryData below.
     */
    fun isPurchased() = BillingManager.isPurchased(0)

    // On purchase: turn off ads and remember the purchase
    private val billingEntryDataSet = setOf(
        BillingManager.BillingEntryData(
            0,
            setOf(
                "com.quanoria.android.apps.skipal.mo",
                "com.quanoria.android.apps.skipal.yr"
            ),
            null,
            {
                AdvertViewer.getInstance().destroy()
                val prefs = UserPreferences(BaseApp.instance.applicationContext)
                prefs.setPurchased(true)
            }
        )
    )
}
