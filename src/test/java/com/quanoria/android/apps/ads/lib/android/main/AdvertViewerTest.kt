package com.quanoria.android.apps.ads.lib.android.main

import ads2.CounterStore
import analytics.Analytics
import analytics.AnalyticsProvider
import analytics.NoOpAnalytics
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.ads.callback.AdvertViewerConfigBuilder
import app.ads.callback.AdvertViewerImpl
import com.quanoria.android.apps.ads.lib.android.dialog.RewardedDialog
import com.quanoria.android.apps.ads.lib.android.helpers.AdSession
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The ad library as the application sets it up, over the ads SDK stand-in, which fills no ad.
 * The remote values come from a remote config that hands the test's values.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdvertViewerTest {

    private lateinit var activity: FragmentActivity

    private fun startApp(remote: Map<String, String>, mode: AdvertViewer.Mode = AdvertViewer.Mode.Release) {
        // As the startup initializer makes it, for this test's application.
        LifecycleManagerImpl.instance = LifecycleManagerImpl(RuntimeEnvironment.getApplication())
        AnalyticsProvider.current = object : Analytics by NoOpAnalytics() {
            override fun getUserProperty(key: String): String? = remote[key]
        }
        AdvertHelper.adConfig = AdvertViewerImpl(mode, AdvertViewerConfigBuilder().apply {
            interstitialId = "interstitial"
            rewardedId = "rewarded"
            openId = "open"
            rewardedInterstitialId = "rewarded-interstitial"
            bannerId = "banner"
        }.build())
        AdvertHelper.adViewer = AdvertViewer()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
    }

    @After
    fun forgetAds() {
        AdvertHelper.adViewer = null
        AnalyticsProvider.current = NoOpAnalytics()
        AdSession.current = null
        CounterStore.counters.clear()
    }

    @Test
    fun aDueClickHoldsTheActionUntilTheInterstitialFlowEnds() {
        startApp(mapOf("numberOfClicksToShowInterstitial" to "2", "allowOnlyPreloadedInterstitials" to "false"))
        val viewer = requireNotNull(AdvertHelper.adViewer)
        val done = mutableListOf<String>()

        viewer.showInterstitialIfNeeded("list", null) { done += "first" }
        assertEquals(listOf("first"), done)
        ShadowLooper.idleMainLooper()

        // The second click is due: the action waits for the ad, which the SDK does not fill.
        viewer.showInterstitialIfNeeded("list", null) { done += "second" }
        assertEquals(listOf("first"), done)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("first", "second"), done)
        assertNull(AdSession.current)

        // The count started again.
        viewer.showInterstitialIfNeeded("list", null) { done += "third" }
        assertEquals(listOf("first", "second", "third"), done)
    }

    @Test
    fun withoutAdsEveryClickActsAtOnce() {
        startApp(mapOf("numberOfClicksToShowInterstitial" to "1", "allowOnlyPreloadedInterstitials" to "false"), AdvertViewer.Mode.NoAds)
        val done = mutableListOf<Int>()
        repeat(2) { click -> requireNotNull(AdvertHelper.adViewer).showInterstitialIfNeeded(null, null) { done += click } }
        assertEquals(listOf(0, 1), done)
    }

    @Test
    fun aLockedFeatureAsksToWatchAndTellsWhetherItIsUnlocked() {
        startApp(emptyMap())
        val unlocked = mutableListOf<Boolean>()
        requireNotNull(AdvertHelper.adViewer).showRewardedAd(null, true, true) { unlocked += it as Boolean }
        ShadowLooper.idleMainLooper()

        val dialog = activity.supportFragmentManager.findFragmentByTag("RewardedAdDialog") as RewardedDialog
        (dialog.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        // No rewarded ad was filled, so the feature stays locked.
        assertEquals(listOf(false), unlocked)
        assertNull(AdSession.current)
    }
}
