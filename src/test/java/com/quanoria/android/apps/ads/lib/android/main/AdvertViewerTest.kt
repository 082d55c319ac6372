/*
 * Checks the ad library through startAdViewer, which starts it with a map of remote settings and a
 * mode. The first test covers interstitial click counting: a due click holds its action until the
 * ad flow ends. The next tests cover no-ads mode, where every action runs at once, and the
 * rewarded dialog, which reports false when no ad is filled. The last test covers LockContainer
 * inside AdsScreen, with its two buttons and a single banner. Every test calls startApp before
 * anything else, and @After closes the activity and stops the viewer so that the shared
 * AdvertHelper.adViewer does not carry over into the next test.
 */
package com.quanoria.android.apps.ads.lib.android.main

import androidx.activity.compose.setContent
import androidx.appcompat.app.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.FragmentActivity
import com.quanoria.android.apps.ads.lib.android.dialog.RewardedDialog
import com.quanoria.android.apps.ads.lib.android.helpers.AdSession
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.google.android.gms.ads.AdView
import com.quanoria.android.apps.datatrip.clickText
import com.quanoria.android.apps.datatrip.shownTexts
import com.quanoria.android.apps.datatrip.startAdViewer
import com.quanoria.android.apps.datatrip.stopAdViewer
import com.quanoria.android.apps.uiads.AdsKt
import android.view.View
import android.view.ViewGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import com.quanoria.android.apps.datatrip.closeScreen
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The ad library as the application sets it up, over the ads SDK stand-in, which fills no ad. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdvertViewerTest {

    private val controller = Robolectric.buildActivity(FragmentActivity::class.java)

    /**
     * startApp assigns this, so reading it before startApp throws.
     */
    private lateinit var activity: FragmentActivity

    private fun startApp(remote: Map<String, String>, mode: AdvertViewer.Mode = AdvertViewer.Mode.Release) {
        // The viewer starts before the activity is created, and the looper is then idled, so any
        // work posted during start-up has run before a test acts.
        startAdViewer(remote, mode)
        activity = controller.setup().get()
        ShadowLooper.idleMainLooper()
    }

    @After
    fun forgetAds() {
        closeScreen(controller)
        stopAdViewer()
    }

    @Test
    fun aDueClickHoldsTheActionUntilTheInterstitialFlowEnds() {
        // With "2", the first click is not due and the second is.
        startApp(mapOf("numberOfClicksToShowInterstitial" to "2", "allowOnlyPreloadedInterstitials" to "false"))
        val viewer = requireNotNull(AdvertHelper.adViewer)
        val done = mutableListOf<String>()

        viewer.showInterstitialIfNeeded("list", null) { done += "first" }
        // The first action runs synchronously, before any looper work.
        assertEquals(listOf("first"), done)
        ShadowLooper.idleMainLooper()

        // The second click is due: the action waits for the ad, which the SDK does not fill.
        viewer.showInterstitialIfNeeded("list", null) { done += "second" }
        assertEquals(listOf("first"), done)
        // Idling lets the unfilled ad flow finish, which releases the held action and clears the
        // session.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("first", "second"), done)
        assertNull(AdSession.current)

        // The count started again.
        viewer.showInterstitialIfNeeded("list", null) { done += "third" }
        // After the due click the count starts again, so the next click acts at once.
        assertEquals(listOf("first", "second", "third"), done)
    }

    @Test
    fun withoutAdsEveryClickActsAtOnce() {
        // The count of "1" would make every click due, but NoAds mode overrides it.
        startApp(mapOf("numberOfClicksToShowInterstitial" to "1", "allowOnlyPreloadedInterstitials" to "false"), AdvertViewer.Mode.NoAds)
        val done = mutableListOf<Int>()
        // Each action records its click index, 0 and then 1.
        repeat(2) { click -> requireNotNull(AdvertHelper.adViewer).showInterstitialIfNeeded(null, null) { done += click } }
        assertEquals(listOf(0, 1), done)
    }

    @Test
    fun aLockedFeatureAsksToWatchAndTellsWhetherItIsUnlocked() {
        startApp(emptyMap())
        val unlocked = mutableListOf<Boolean>()
        requireNotNull(AdvertHelper.adViewer).showRewardedAd(null, true, true) { unlocked += it as Boolean }
        ShadowLooper.idleMainLooper()

        // The cast fails unless a RewardedDialog was added under the tag "RewardedAdDialog".
        val dialog = activity.supportFragmentManager.findFragmentByTag("RewardedAdDialog") as RewardedDialog
        (dialog.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        // No rewarded ad was filled, so the feature stays locked.
        assertEquals(listOf(false), unlocked)
        assertNull(AdSession.current)
    }

    @Test
    fun aLockedItemOffersPremiumOrAnAdAndTheScreenKeepsABannerBelow() {
        startApp(emptyMap())
        val asked = mutableListOf<String>()
        val item: @Composable () -> Unit = { Text("Locked item") }
        val screen: @Composable () -> Unit = {
            AdsKt.LockContainer(true, item as Function2<Composer, Int, Unit>, { asked += "premium" }, { asked += "watch" }, null, currentComposer, 0, 16)
        }
        activity.setContent { AdsKt.AdsScreen(0, 2, currentComposer, null, screen as Function2<Composer, Int, Unit>) }
        ShadowLooper.idleMainLooper()

        assertTrue(shownTexts(activity).containsAll(listOf("Locked item", "Unlock this feature", "Buy premium", "Watch ad")))
        // Each click appends to asked, so the list order must match the click order.
        clickText(activity, "Watch ad")
        clickText(activity, "Buy premium")
        assertEquals(listOf("watch", "premium"), asked)

        // This walks the view tree depth-first and collects every view, the decor view included.
        fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
        // Exactly one AdView is in the hierarchy, however deep it sits.
        assertEquals(1, views(activity.window.decorView).count { it is AdView })
    }
}
