/*
 * Sets up process-wide singletons when the application starts, all inside onCreate and in a fixed
 * order: osmdroid map configuration, analytics, recommendations, billing, and then ads. Several
 * steps first require that their singleton is still unset: analytics is still the no-op, and the
 * billing manager and ad viewer are null. A repeated setup therefore throws
 * IllegalArgumentException instead of replacing existing state. The purchased flag from
 * PremiumState feeds the billing repository and chooses the ad mode. The billing controller
 * notifies purchaseStateListener, which is built from this app.
 */
package com.quanoria.android.apps.tracker.app

import androidx.lifecycle.LifecycleObserver
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewer
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewer as DefaultAdvertViewer
import com.quanoria.android.apps.billing.lib.android.model.core.BillingController
import com.quanoria.android.apps.billing.lib.android.model.data.Icon
import com.quanoria.android.apps.billing.lib.android.model.data.MFeature
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.uiads.PremiumUIFragment
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import app.di.BaseApplication
import app.di.AdsSetupTask
import app.ads.callback.AdvertViewerConfigBuilder
import app.ads.callback.AdvertViewerConfigImpl
import app.ads.callback.AdvertViewerImpl
import app.export.BillingRepository
import analytics.UserDataProvider
import tracking.TrackingSource as AppData
import appstart.StartupOption
import appstart.startup
import billing.BillingManager
import premium.PremiumState
import app.recommendation.Enabled
import com.quanoria.android.apps.recommendation.lib.android.RecommendationManager
import app.prompt.LowPriorityAction
import app.prompt.NoActionState
import app.prompt.PromptState
import app.prompt.ResultProducer
import androidx.fragment.app.FragmentActivity as BillingActivity
import analytics.AnalyticsProvider as Analytics
import analytics.NoOpAnalytics
import com.quanoria.android.apps.datatrip.FirebaseUserDataProviderImpl
import com.quanoria.android.apps.datatrip.BillingRepositoryImpl as DataTripBillingRepository
import com.quanoria.android.apps.firebase.manager.lib.android.FirebaseManagerImpl
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import org.osmdroid.config.Configuration
import java.io.File
import javax.inject.Inject
import kotlin.math.max

/**
 * Android Application class for the application.
 */
class TrackerApp : BaseApplication(), LifecycleObserver, ResultProducer {

    /**
     * Ignores the activity and always answers NoActionState.INSTANCE.
     */
    override suspend fun produce(activity: BillingActivity): PromptState = NoActionState.INSTANCE

    /**
     * Creates osmdroid_base and its cache subfolder under the external files directory and tunes
     * the global osmdroid Configuration. The companion flag makes a second call throw
     * IllegalArgumentException.
     */
    private fun initLabMap() {
        if (labMapInitialized) throw IllegalArgumentException("LabMap already initialized")

        // getExternalFilesDir can return null when shared storage is unavailable, and
        // requireNotNull then throws. If the folders already exist, mkdirs leaves them as they
        // are.
        val file = File("${requireNotNull(LifecycleManagerImpl.get().context.getExternalFilesDir(null)).path}/osmdroid_base")
        file.mkdirs()
        val tmpFile = File("${file.path}/cache")
        tmpFile.mkdirs()

        Configuration.getInstance().apply {
            // Doubles the current tile cache count. toShort wraps if the doubled value exceeds
            // 32767.
            cacheMapTileCount = (Configuration.getInstance().cacheMapTileCount * 2).toShort()
            userAgentValue = LifecycleManagerImpl.get().context.packageName

            // For example, 8 processors give coreCount 32. That means 32 download threads, 128
            // file system threads and a queue size of 640 for both queues.
            val coreCount = max(Runtime.getRuntime().availableProcessors() * 4, 2)
            tileDownloadThreads = (coreCount).toShort()
            tileFileSystemThreads = (coreCount * 4).toShort()
            tileDownloadMaxQueueSize = (coreCount * 20).toShort()
            tileFileSystemMaxQueueSize = tileDownloadMaxQueueSize

            // One year in milliseconds, 31,536,000,000. The cache limit is 10 GiB (10,737,418,240
            // bytes), trimmed at 90% (9,663,676,416 bytes).
            expirationOverrideDuration = 1000L * 60 * 60 * 24 * 365
            tileFileSystemCacheMaxBytes = 1024L * 1024 * 1024 * 10
            tileFileSystemCacheTrimBytes = (1024L * 1024 * 1024 * 10 * 0.9).toLong()
            osmdroidBasePath = file
            osmdroidTileCache = tmpFile
        }

        // The flag is set only after configuration succeeds, so an earlier throw leaves it false.
        labMapInitialized = true
    }

    /**
     * Map setup runs right after startup, before any billing or ads work.
     */
    override fun onCreate() {
        super.onCreate()
        startup(StartupOption.Default, this)

        initLabMap()

        LifecycleManagerImpl.get().addAppStartListener(this, LowPriorityAction())

        // Firebase analytics may replace only the no-op default. A second replacement fails here.
        require(Analytics.current is NoOpAnalytics)
        Analytics.current = FirebaseManagerImpl()

        // If appSpecificQuestions is null, the recommendation manager gets an empty list instead.
        val config = Enabled(emptyList<String>())
        RecommendationManager.instance = RecommendationManager(
            config.appSpecificQuestions ?: emptyList<String>(), true
        )

        val productIds = PremiumState.productIds
        // Fails early when the app data has not been injected
        appData

        // Only the class of this fresh PremiumUIFragment is handed to BillingController.
        val premiumFragmentClass = PremiumUIFragment()::class
        require(BillingManager.instance == null) { "Billing lib already initialized" }
        BillingManager.instance = BillingManager()

        val iconId = R.drawable.ad_off_24px
        // A single feature is offered: ad removal, with texts from string resources and the ad-off
        // icon.
        BillingController.instance = BillingController(
            buildList {
                add(
                    MFeature(
                        LifecycleManagerImpl.get().context.getString(R.string.removeAds),
                        LifecycleManagerImpl.get().context.getString(R.string.enjoyAppUninterrupted),
                        Icon(iconId),
                    ),
                )
            },
            productIds,
            premiumFragmentClass,
        )

        // Both billing singletons must exist here. The repository cast throws if the injected
        // repository is another implementation.
        requireNotNull(BillingManager.instance)
        (requireNotNull(BillingController.instance) as BillingController).listeners.add(purchaseStateListener)

        (billingRepository as DataTripBillingRepository).setIsPurchased(PremiumState.isPurchased())

        // Purchased users get NoAds, and everyone else gets Release.
        val status = if (PremiumState.isPurchased()) AdvertViewer.Mode.NoAds
        else AdvertViewer.Mode.Release

        val adsConfig = AdvertViewerConfigBuilder().apply {
            bannerId = getString(R.string.banner_id)
            interstitialId = getString(R.string.interstitial_id)
            rewardedId = getString(R.string.rewarded_id)
            openId = getString(R.string.open_id)
            rewardedInterstitialId = getString(R.string.rewarded_interstitial_id)
            // The callback casts its argument to FragmentActivity. Any exception, including a
            // failed cast or a null BillingManager, is caught and only printed.
            openPremiumCallback = {
                println("================= OpenPremiumCallback")
                try {
                    requireNotNull(BillingManager.instance).openPremium(it as BillingActivity)
                } catch (e: Exception) {
                    println("================= OpenPremiumCallback exc ${e.localizedMessage}")
                }
            }
        }.build()

        // The ad config is installed before the ad viewer, since the request setup below reads it.
        require(AdvertHelper.adViewer == null) { "Ads already configured" }
        AdvertHelper.adConfig = AdvertViewerImpl(
            status,
            adsConfig
        )

        val requestConfiguration = RequestConfiguration.Builder()
        // Test device ids are applied only in debug mode. The cast assumes the config is an
        // AdvertViewerConfigImpl.
        if (AdvertHelper.getAdConfig().isDebugMode()) {
            requestConfiguration.setTestDeviceIds(
                (AdvertHelper.getAdConfig().config as AdvertViewerConfigImpl).testDeviceIds as List<String>
            )
        }
        // The request configuration reaches MobileAds before the ad viewer is created.
        MobileAds.setRequestConfiguration(requestConfiguration.build())

        AdvertHelper.adViewer = DefaultAdvertViewer()
        // canShowAds is recorded as the ShowingAds user property on the Firebase analytics
        // installed above.
        Analytics.current.setUserProperty(AdvertHelper.getAdConfig().canShowAds(), "ShowingAds")
        Analytics.current.setUserDataProvider(firebaseUserDataProvider as FirebaseUserDataProviderImpl)
    }

    @Inject
    lateinit var billingRepository: BillingRepository

    @Inject
    lateinit var appData: AppData

    @Inject
    lateinit var firebaseUserDataProvider: UserDataProvider

    /**
     * Built at construction, before onCreate registers it with the billing controller.
     */
    private val purchaseStateListener = AdsSetupTask(this)

    companion object {
        // Lives in the companion, so it guards initLabMap once per process.
        private var labMapInitialized = false
    }
}
