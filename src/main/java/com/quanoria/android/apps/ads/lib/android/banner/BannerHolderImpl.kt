/*
 * Hosts one adaptive anchored banner inside a caller-supplied RelativeLayout and ties it to the
 * activity lifecycle. loadAndShow registers the holder as a lifecycle observer, builds an AdView
 * sized to the screen width, adds it as the container's only child and starts a request. The
 * shared listener records in adLoaded whether the last load succeeded. onResume reloads after a
 * failure and resumes the view, onPause pauses it, and onDestroy or release tear the banner down,
 * reset the container layout and report back through onDestroyCallback. The AdView is kept in no
 * field; it is looked up among the container's children on each access.
 */
package com.quanoria.android.apps.ads.lib.android.banner

import adscore.AdsCore
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import banners.BannerHolder
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

internal class BannerHolderImpl(
    private val activity: FragmentActivity,
    private val adaptiveHeight: Boolean,
    private val containerView: RelativeLayout,
    private val onDestroyCallback: (BannerHolder) -> Unit
) : BannerHolder, DefaultLifecycleObserver {

    /**
     * Both callbacks go through logAdLoadState, so success and failure update the same state.
     */
    private val listener: AdListener = object : AdListener() {

        override fun onAdLoaded() {
            logAdLoadState(null)
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            logAdLoadState(adError)
        }
    }
    /**
     * Three states: null before any callback, true after a successful load, false after a failure;
     * onResume retries only on false.
     */
    private var adLoaded: Boolean? = null
    /**
     * Recomputed on each access, so once destroyBanner empties the container this yields null and
     * later pause or resume calls do nothing.
     */
    val adView: AdView?
        get() = containerView.children.mapNotNull { it as? AdView }.firstOrNull()

    // Logs only when the load result differs from the previous one
    private fun logAdLoadState(adError: AdError?) {
        // The first result always logs because null differs from both booleans; two failures in a
        // row log once, and a success after them logs again.
        if (adLoaded != (adError == null)) {
            Log.d("halo_ads_lib", "BannerAd - LoadAndShow - ${adError ?: "Success"}")
        }
        adLoaded = adError == null
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Retry when the previous load failed
        if (adLoaded == false) {
            // The request is built the same way as in loadAndShow, including the optional location
            // from AdsCore.
            adView?.let { ad ->
                val adRequestBuilder = AdRequest.Builder()
                AdsCore.location?.let(adRequestBuilder::setLocation)
                val adRequest = adRequestBuilder.build()
                ad.loadAd(adRequest)
            }
        }
        // Runs whether or not a retry request was issued above.
        adView?.resume()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        adView?.pause()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        destroyBanner()
    }

    private fun destroyBanner() {
        // Resets the size so a fixed pixel height set by loadAndShow does not stay on the emptied
        // container.
        containerView.layoutParams = containerView.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Captured before removeAllViews because the adView getter finds the view only while it is
        // still a child.
        val currentAdView = adView
        containerView.removeAllViews()
        currentAdView?.destroy()
        // Unregistering here means that after release, a later onDestroy of the activity does not
        // run this teardown again.
        activity.lifecycle.removeObserver(this)
        onDestroyCallback(this)
    }

    override fun loadAndShow() {
        activity.lifecycle.addObserver(this)
        // One banner per container: calling again without release fails here because the first
        // AdView is still a child.
        require(containerView.childCount == 0) { "Banner container has to be empty" }
        containerView.gravity = Gravity.CENTER
        // The anchored adaptive size comes from screenWidthDp of the current configuration.
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            activity, activity.resources.configuration.screenWidthDp
        )
        val adView = AdView(activity)
        adView.setAdSize(adSize)
        // requireNotNull throws IllegalArgumentException if AdsCore.adUnitIds is null.
        adView.adUnitId = requireNotNull(AdsCore.adUnitIds).bannerId
        adView.adListener = listener
        containerView.layoutParams = containerView.layoutParams.apply {
            // With adaptiveHeight the container reserves the banner's pixel height before the ad
            // arrives; otherwise it wraps its content.
            height = if (adaptiveHeight) adSize.getHeightInPixels(activity) else ViewGroup.LayoutParams.WRAP_CONTENT
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        containerView.addView(adView)
        val adRequestBuilder = AdRequest.Builder()
        AdsCore.location?.let(adRequestBuilder::setLocation)
        val adRequest = adRequestBuilder.build()
        adView.loadAd(adRequest)
    }

    override fun release() {
        // Manual teardown with the same effect as the activity being destroyed.
        destroyBanner()
    }
}
