/*
 * Holds process-wide ad state: the current viewer and its config, the Mobile Ads SDK
 * initialization flags and a start mark used for cooldowns. initializeAds starts the SDK at most
 * once, and only when the tracker allows ad requests. buildRequest returns null until that
 * initialization has finished. isCooldownOver measures the time since resetStartMark against a
 * scaled minimum interval. The context, lifecycleManager and preferences properties need
 * LifecycleManagerImpl.instance to be set, or they throw.
 */
package com.quanoria.android.apps.ads.lib.android.helpers

import app.ads.callback.AdvertViewerConfigImpl
import app.ads.callback.AdvertViewerImpl
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.LifecycleCoroutineScope
import com.quanoria.android.apps.ads.lib.android.data.AdFormat
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewer
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewer as AdvertViewerManager
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import com.google.android.gms.ads.MobileAds
import ads.tracking.TrackingHolder
import duration.DurationUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import app.tasks.AdLoadTask
import ads.AdsInstances
import ads.LoadAdErrorCompat
import app.ads.result.AdRequest
import app.ads.result.AdRequestFactory
import androidx.fragment.app.FragmentActivity

object AdvertHelper {

    @JvmField
    var adViewer: AdvertViewerManager? = null

    @JvmField
    var adConfig: AdvertViewerImpl? = null

    @JvmStatic
    fun getAdConfig(): AdvertViewerImpl {
        // Throws IllegalArgumentException while adConfig is null, so isCooldownOver and
        // buildRequest need it set first.
        return requireNotNull(adConfig)
    }

    @JvmStatic
    fun createError(message: String): AdError {
        // Uses the same code and domain as createMessageError, so both kinds of error carry
        // matching identifiers.
        return AdError(
            69,
            message,
            "MError",
            null
        )
    }

    fun createMessageError(message: String): LoadAdError {
        return LoadAdError(
            69,
            message,
            "MError",
            null,
            null
        )
    }

    @JvmField
    var adsDisabled = false

    /**
     * Set when an initialization attempt begins and cleared again if that attempt is cancelled.
     */
    val initStarted = AtomicBoolean()
    /**
     * Becomes true only after the SDK completion callback has run.
     */
    val initialized = AtomicBoolean()

    @JvmStatic
    val context: Context
        get() = requireNotNull(LifecycleManagerImpl.instance).context
    @JvmStatic
    val lifecycleManager: FragmentActivity?
        get() = requireNotNull(LifecycleManagerImpl.instance).getCurrentActivity()
    @JvmStatic
    val preferences: SharedPreferences
        get() = context.getSharedPreferences("ADS_PREFERENCES847", Context.MODE_PRIVATE)

    // True once the scaled minimum interval since the start mark has passed and ads are not disabled.
    @JvmStatic
    fun isCooldownOver(): Boolean {
        val config = getAdConfig().config as AdvertViewerConfigImpl
        // The raw minimum interval is scaled by the reduction multiplier. For example, 30 seconds
        // times 0.5 gives 15 seconds.
        val reduce = DurationUtils.fromRaw(config.minTimeBetweenAd) * getAdConfig().getAdReductionMultiplier()
        // Until resetStartMark runs, startMark is the epoch, so the elapsed time is huge and the
        // cooldown counts as over.
        return (if (adsDisabled or
            (reduce >= Clock.System.now() - startMark)) false else true)
    }

    fun buildRequest(build: (AdRequestFactory) -> Unit): AdRequest? {
        if (!initialized.get()) return null
        // The exhaustive when picks the factory argument from the configured network type.
        val factory = when ((getAdConfig().config as AdvertViewerConfigImpl).type) {
            AdvertViewer.Type.Admob -> {
                AdRequestFactory(1)
            }

            AdvertViewer.Type.AdManager -> {
                AdRequestFactory(0)
            }
        }
        build(factory)
        return factory.createRequest()
    }

    @JvmStatic
    fun setBlockerCallback(adFormat: AdFormat, error: LoadAdError) {
        val blocker = AdsInstances.blockerInstance
        // Records the latest error for this format, replacing any earlier one, before the block
        // state is recomputed.
        blocker.formatStates[adFormat] = LoadAdErrorCompat(error)
        blocker.updateBlockState()
    }

    @JvmStatic @JvmName("callWithDelay")
    fun callWithDelay(scope: LifecycleCoroutineScope, delay: Duration, call: AdLoadTask) {
        // A zero or negative delay runs the task at once on the caller's thread. A positive delay
        // launches it in the scope, so it is dropped if the scope is cancelled first.
        if (delay > Duration.ZERO)
            scope.launch {
                delay(delay)
                call.invoke()
            } else call.invoke()
    }

    var startMark: Instant = Instant.fromEpochMilliseconds(0)

    @JvmStatic
    fun resetStartMark() {
        startMark = Clock.System.now()
    }

    suspend fun initializeAdsIfNeeded(): Boolean {
        initializeAds()
        return initialized.get()
    }

    suspend fun initializeAds() {
        if (initStarted.get())
            return

        // This returns before initStarted is set, so a later call can try again once consent
        // allows ad requests.
        if (!TrackingHolder.tracker.canRequestAds)
            return

        initStarted.set(true)

        val context = context

        val status = suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation { initStarted.set(false) }
            MobileAds.initialize(context) {
                cont.resume(it)
            }
        }

        // Adapters are sorted by name so the logged summary has a stable order.
        val summary = status.adapterStatusMap.toList().sortedWith(compareBy { it.first })
        Log.d("halo_ads_lib", "AdapterStatus=${summary.joinToString(",") { (d, s) -> "<$d|${s.description} - ${s.initializationState}|${s.latency}ms>" }}")

        initialized.set(true)
    }
}
