/*
 * Checks the billing controller and the purchase signature check under Robolectric, where no store
 * connection exists. The first test registers a controller as the shared instance with a change
 * counter. It expects restoring purchases to throw, premium to stay off and no listener to fire.
 * The second test feeds one purchase JSON with an empty signature and with a non-matching one, and
 * the verifier must reject both.
 */
package com.quanoria.android.apps.billing.lib.android.model.core

import android.app.Application
import androidx.fragment.app.Fragment
import app.crypto.PublicKeyHolder
import app.util.CommonUtils
import com.android.billingclient.api.Purchase
import com.quanoria.android.apps.datatrip.startAdViewer
import com.quanoria.android.apps.datatrip.stopAdViewer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import premium.PremiumState

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingControllerTest {

    @After
    fun stop() {
        // Clears the shared controller so the next test starts without this one's instance, then
        // stops the ad viewer that the first test started.
        BillingController.instance = null
        stopAdViewer()
    }

    @Test
    fun withoutTheStoreNoPurchaseMakesTheAppPremium() {
        startAdViewer()
        var changes = 0
        val controller = BillingController(emptyList(), PremiumState.productIds, Fragment::class)
        controller.listeners.add { changes++ }
        BillingController.instance = controller
        // Runs the tasks queued on the main looper so anything the controller posted on creation
        // has run before purchases are restored.
        ShadowLooper.idleMainLooper()

        // The Play Store is not on this host: reading the purchases fails, and premium stays off.
        val failure = runCatching { runBlocking { controller.restorePurchases() } }.exceptionOrNull()
        // Either an IllegalStateException or an Error passes; the failure message is the caught
        // throwable's text, or "null" when nothing was thrown.
        assertTrue(failure.toString(), failure is IllegalStateException || failure is Error)
        assertFalse(PremiumState.isPremium())
        assertEquals(0, changes)
    }

    @Test
    fun aPurchaseCountsOnlyWithAVerifiedSignature() {
        val json = """{"orderId":"GPA.1","productId":"premium_monthly","purchaseState":0,"purchaseToken":"token"}"""
        val key = PublicKeyHolder()
        // Against the same default PublicKeyHolder, both an empty signature and one that does not
        // match the JSON must fail.
        assertFalse(CommonUtils.verifyPurchaseSignature(Purchase(json, ""), key))
        assertFalse(CommonUtils.verifyPurchaseSignature(Purchase(json, "bm90IGEgc2lnbmF0dXJl"), key))
    }
}
