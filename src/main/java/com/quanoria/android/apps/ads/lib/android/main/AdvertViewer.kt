/*
 * Provides a process-wide entry point for showing ads and the one-time setup that creates it.
 * ConfigBuilder collects ad unit ids and a mode, and its start passes it to configure. configure
 * fills an AdvertConfig with defaults for anything unset, starts AdsCore with an AdvertSdk built
 * from it, stores an AdvertViewerImpl in instance and logs whether ads are showing. Callers then
 * reach the viewer through requireInstance, which fails until configure has completed.
 */
package com.quanoria.android.apps.ads.lib.android.main

import adsconfig.AdvertConfig
import adsconfig.AdvertSdk
import adscore.AdsCore
import analytics.Analytics
import androidx.fragment.app.FragmentActivity

abstract class AdvertViewer {

    companion object {
        /**
         * Assigned at the end of configure; null until then.
         */
        var instance: AdvertViewer? = null

        /**
         * Throws IllegalArgumentException while instance is still null.
         */
        fun requireInstance(): AdvertViewer = requireNotNull(instance)

        fun configure(configBuilder: ConfigBuilder) {
            // A second configure call throws, because the first one sets instance at its end.
            require(instance == null) { "Ads already configured" }
            // Mode defaults to Debug when the builder never set it.
            val mode = configBuilder.mode ?: Mode.Debug
            val config = AdvertConfig(
                mode = mode,
                interstitialId = if (mode != Mode.Debug) {
                    configBuilder.interstitialId
                } else {
                    "ca-app-pub-3940256099942544/1033173712"
                },
                rewardedInterstitialId = if (mode != Mode.Debug) {
                    configBuilder.rewardedInterstitialId
                } else {
                    "ca-app-pub-3940256099942544/5354046379"
                },
                openId = if (mode != Mode.Debug) {
                    configBuilder.openId
                } else {
                    "ca-app-pub-3940256099942544/9257395921"
                },
                bannerId = if (mode != Mode.Debug) {
                    configBuilder.bannerId
                } else {
                    "ca-app-pub-3940256099942544/6300978111"
                },
                rewardedId = if (mode != Mode.Debug) {
                    configBuilder.rewardedId
                } else {
                    "ca-app-pub-3940256099942544/5224354917"
                },
                tags = ArrayList(configBuilder.tags),
                reloadDelay = configBuilder.reloadDelay ?: 6,
                cacheSize = configBuilder.cacheSize ?: 6,
                maxImpressions = configBuilder.maxImpressions ?: 50,
                retryCount = configBuilder.retryCount ?: 2,
                retryInterval = configBuilder.retryInterval ?: 500L,
                fetchTimeout = configBuilder.fetchTimeout ?: 10_000L,
                requestTimeout = configBuilder.requestTimeout ?: 10_000L,
                personalized = configBuilder.personalized ?: true
            )
            val advertSdk = AdvertSdk(config)
            // instance is assigned only after start returns, so if start throws, instance stays
            // null and configure can be called again.
            AdsCore.start(advertSdk)
            instance = AdvertViewerImpl()
            // Logs isShowingAds as the string "true" or "false" under the event name showingAds.
            Analytics.getTracker().logEvent("showingAds", AdsCore.sdk.isShowingAds().toString())
        }
    }

    abstract fun loadInterstitial()
    abstract fun showInterstitial()
    abstract fun showRewardedAd(
        rewardedId: String?,
        checkLock: Boolean,
        loadIfNeeded: Boolean,
        completion: (Boolean) -> Unit
    )
    abstract fun loadBannerIfNeeded(activity: FragmentActivity, containerId: Int, adaptiveHeight: Boolean = false)
    abstract fun isRewardedAdLocked(rewardedId: String?): Boolean
    abstract fun destroy()

    /**
     * Forwards unchanged to showRewardedAd; with the defaults, a call passes a null id and true
     * for both checkLock and loadIfNeeded.
     */
    fun showRewardedAdIfNeeded(
        rewardedId: String? = null,
        checkLock: Boolean = true,
        loadIfNeeded: Boolean = true,
        completion: (Boolean) -> Unit
    ) {
        showRewardedAd(rewardedId, checkLock, loadIfNeeded, completion)
    }

    /**
     * Forwards the lock query in the same way, with a null id by default.
     */
    fun isRewardedLocked(rewardedId: String? = null): Boolean {
        return isRewardedAdLocked(rewardedId)
    }

    /**
     * Fields can be read from outside but set only inside the builder; configure reads them
     * directly and replaces nulls with defaults.
     */
    class ConfigBuilder {
        var bannerId: String? = null
            private set
        var interstitialId: String? = null
            private set
        var rewardedId: String? = null
            private set
        var openId: String? = null
            private set
        var tags = arrayListOf<String>()
            private set
        var mode: Mode? = null
            private set
        var reloadDelay: Int? = null
            private set
        var cacheSize: Int? = null
            private set
        var maxImpressions: Int? = null
            private set
        var retryCount: Int? = null
            private set
        var retryInterval: Long? = null
            private set
        var fetchTimeout: Long? = null
            private set
        var requestTimeout: Long? = null
            private set
        var rewardedInterstitialId: String? = null
            private set
        var personalized: Boolean? = null
            private set

        /**
         * Each setter returns the builder itself through apply, so calls can be chained before
         * start.
         */
        fun setBannerId(bannerId: String) = apply {
            this.bannerId = bannerId
        }

        fun setOpenId(openId: String) = apply {
            this.openId = openId
        }

        fun setInterstitialId(interstitialId: String) = apply {
            this.interstitialId = interstitialId
        }

        fun setRewardedId(rewardedId: String) = apply {
            this.rewardedId = rewardedId
        }

        fun setRewardedInterstitialId(rewardedInterstitialId: String) = apply {
            this.rewardedInterstitialId = rewardedInterstitialId
        }

        fun setMode(mode: Mode) = apply {
            this.mode = mode
        }

        /**
         * Ends the chain by running configure, so a second start anywhere in the process throws.
         */
        fun start() {
            configure(this)
        }
    }

    /**
     * Debug swaps in fixed ids, while Release and NoAds use the builder's ids as given.
     */
    enum class Mode {
        Release, Debug, NoAds
    }
}
