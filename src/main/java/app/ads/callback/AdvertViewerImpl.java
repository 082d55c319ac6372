/*
 * Applies an ad configuration at run time: checks its ranges, decides which ad formats and unit
 * ids are in use, and computes how ads are scaled or suppressed. The constructor validates the
 * config before it registers the instance with the analytics provider as a source of user data.
 * Two time windows, one for ad-free time and one for reduced ads, are read live to answer
 * canShowAds, getAdReductionMultiplier and getUserData. Debug mode overrides the configured ids
 * and formats throughout.
 */
package app.ads.callback;

import android.util.Log;

import com.quanoria.android.apps.ads.lib.android.data.AdFormat;
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewer;


import kotlin.collections.MapsKt;

import analytics.Analytics;
import analytics.AnalyticsProvider;
import analytics.UserDataProvider;

import ads2.TimeWindowStore;

import ads.tracking.TrackingDefaults;
import ads.tracking.TrackingHolder;

import kotlin.coroutines.Continuation;

import duration.DurationUtils;

import kotlin.Pair;
import kotlin.collections.builders.SetBuilder;
import java.util.Set;

public final class AdvertViewerImpl implements UserDataProvider {
    /**
     * Typed as the interface but read through casts to AdvertViewerConfigImpl in every method.
     */
    public AdvertViewerConfig config;
    /**
     * Named stores; while the ads-free window is active canShowAds is false, and while the
     * reduced-ads window is active the multiplier rises above 1.
     */
    public final TimeWindowStore adsFree;
    public final TimeWindowStore reducedAds;
    /**
     * Set to true in the constructor and never changed here; it is reported to analytics as
     * "ShouldShowOpenAds".
     */
    public final boolean shouldShowOpenAds;
    public AdvertViewer.Mode mode;

    public AdvertViewerImpl(AdvertViewer.Mode mode, AdvertViewerConfigImpl advertViewerConfig) {
        this.mode = mode;
        this.config = advertViewerConfig;
        this.reducedAds = new TimeWindowStore("ReducedAds");
        this.adsFree = new TimeWindowStore("AdsFree");
        this.shouldShowOpenAds = true;
        // Validation runs before registration, so a config that throws here never makes this
        // instance an analytics user-data provider.
        validateConfig();
        Analytics.PROVIDER.getClass();
        AnalyticsProvider.current.setUserDataProvider(this);
    }

    /**
     * Each check throws IllegalArgumentException with its message, and the checks run in a fixed
     * order, so only the first failure is reported. Zero passes every "positive" check; only
     * negative values are rejected.
     */
    public final void validateConfig() {
        if (!(!DurationUtils.isNegative(((AdvertViewerConfigImpl) this.config).loadTimeout))) {
            throw new IllegalArgumentException("loadTimeout has to be positive number".toString());
        }
        if (!(!DurationUtils.isNegative(((AdvertViewerConfigImpl) this.config).preloadDelay))) {
            throw new IllegalArgumentException("preloadDelay has to be positive number".toString());
        }
        boolean validInterstitialCount = ((AdvertViewerConfigImpl) this.config).numberOfInterstitialToShowRewardedInterstitial >= 0;
        if (!validInterstitialCount) {
            throw new IllegalArgumentException("numberOfInterstitialToShowRewardedInterstitial has to be positive number".toString());
        }
        if (!(((AdvertViewerConfigImpl) this.config).numberOfClicksToShowInterstitial >= 0)) {
            throw new IllegalArgumentException("numberOfClicksToShowInterstitial has to be positive number".toString());
        }
        if (!(!DurationUtils.isNegative(((AdvertViewerConfigImpl) this.config).minTimeBetweenAd))) {
            throw new IllegalArgumentException("minTimeBetweenAd to be positive number".toString());
        }
        if (!(((AdvertViewerConfigImpl) this.config).numberOfFreezesToShowOpenAd >= 0)) {
            throw new IllegalArgumentException("numberOfFreezesToShowOpenAd has to be positive number".toString());
        }
        if (!(((AdvertViewerConfigImpl) this.config).adReductionAfterRewardedInterstitialInPercent >= 0)) {
            throw new IllegalArgumentException("adReductionAfterRewardedInterstitialInPercent has to be positive number".toString());
        }
        // These three durations are counted in whole hours and must reach 1. A builder value of
        // "0.5" hours gives 30 minutes and throws here, while 1.9 hours passes.
        if (!(DurationUtils.inWholeHours(((AdvertViewerConfigImpl) this.config).adFreeDuration) >= 1)) {
            throw new IllegalArgumentException("adFreeDuration has to be at least 1 hour".toString());
        }
        if (!(DurationUtils.inWholeHours(((AdvertViewerConfigImpl) this.config).adReductionDuration) >= 1)) {
            throw new IllegalArgumentException("adReductionDuration has to be at least 1 hour".toString());
        }
        if (!(DurationUtils.inWholeHours(((AdvertViewerConfigImpl) this.config).featureUnlockDuration) >= 1)) {
            throw new IllegalArgumentException("featureUnlockDuration has to be at least 1 hour".toString());
        }
        // inlineBannerFrequency is the only count here that must be at least 1 rather than merely
        // non-negative.
        if (!(((AdvertViewerConfigImpl) this.config).inlineBannerFrequency >= 1)) {
            throw new IllegalArgumentException("inlineBannerFrequency has to be at least 1".toString());
        }
        // Logs the whole config through AdvertViewerConfigImpl.toString once validation has
        // passed.
        Log.d("halo_ads_lib", "CurrentConfig=" + this.config);
    }

    /**
     * Debug mode offers every AdFormat entry. Otherwise a format is included only when its id is
     * non-null, so a config with only bannerId and interstitialId set gives {BannerAd,
     * InterstitialAd}, and a config with no ids gives an empty set.
     */
    public final Set getAdFormats() {
        SetBuilder setBuilder = new SetBuilder();
        if (isDebugMode()) {
            setBuilder.addAll(AdFormat.getEntries());
        } else {
            if (((AdvertViewerConfigImpl) this.config).rewardedId != null) {
                setBuilder.add(AdFormat.RewardedAd);
            }
            if (((AdvertViewerConfigImpl) this.config).bannerId != null) {
                setBuilder.add(AdFormat.BannerAd);
            }
            if (((AdvertViewerConfigImpl) this.config).rewardedInterstitialId != null) {
                setBuilder.add(AdFormat.RewardedInterstitialAd);
            }
            if (((AdvertViewerConfigImpl) this.config).interstitialId != null) {
                setBuilder.add(AdFormat.InterstitialAd);
            }
            if (((AdvertViewerConfigImpl) this.config).openId != null) {
                setBuilder.add(AdFormat.OpenAd);
            }
        }
        return setBuilder.build();
    }

    /**
     * Outside the reduced-ads window this returns 1.0. Inside it, it returns 1 + percent / 100, so
     * the default 200 gives 3.0 and 50 gives 1.5.
     */
    public final double getAdReductionMultiplier() {
        if (!this.reducedAds.isWithinWindow(null)) {
            return 1.0d;
        }
        return (((AdvertViewerConfigImpl) this.config).adReductionAfterRewardedInterstitialInPercent / 100.0d) + 1.0d;
    }

    /**
     * Mode is read at call time, so switching the public mode field to NoAds takes effect at once.
     */
    public final boolean canShowAds() {
        AdvertViewer.Mode currentMode = this.mode;
        AdvertViewer.Mode noAds = AdvertViewer.Mode.NoAds;
        return currentMode != noAds && !this.adsFree.isWithinWindow(null);
    }

    /**
     * The five id getters share one pattern: debug mode returns a fixed test unit id regardless of
     * the config, and otherwise a null configured id throws IllegalArgumentException. Callers
     * should request only formats that getAdFormats returns, because that set includes a format
     * only when its id is non-null.
     */
    public final String getInterstitialId() {
        if (isDebugMode()) {
            return "ca-app-pub-3940256099942544/1033173712";
        }
        String id = ((AdvertViewerConfigImpl) this.config).interstitialId;
        if (id == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return id;
    }

    public final String getRewardedId() {
        if (isDebugMode()) {
            return "ca-app-pub-3940256099942544/5224354917";
        }
        String id = ((AdvertViewerConfigImpl) this.config).rewardedId;
        if (id == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return id;
    }

    public final String getRewardedInterstitialId() {
        if (isDebugMode()) {
            return "ca-app-pub-3940256099942544/5354046379";
        }
        String id = ((AdvertViewerConfigImpl) this.config).rewardedInterstitialId;
        if (id == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return id;
    }

    public final String getAppOpenId() {
        if (isDebugMode()) {
            return "ca-app-pub-3940256099942544/9257395921";
        }
        String id = ((AdvertViewerConfigImpl) this.config).openId;
        if (id == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return id;
    }

    public final String getBannerId() {
        if (isDebugMode()) {
            return "ca-app-pub-3940256099942544/6300978111";
        }
        String id = ((AdvertViewerConfigImpl) this.config).bannerId;
        if (id == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return id;
    }

    /**
     * Nothing here suspends; the continuation goes unused and the map is returned directly.
     */
    @Override
    public final Object getUserData(Continuation continuation) {
        // The array size must match the number of entries filled below, so adding a key means
        // raising 7 as well.
        Pair[] pairs = new Pair[7];
        pairs[0] = new Pair("HasAdsFreeForPeriod", Boolean.valueOf(this.adsFree.isWithinWindow(null)));
        pairs[1] = new Pair("HasReducedAds", Boolean.valueOf(this.reducedAds.isWithinWindow(null)));
        pairs[2] = new Pair("HasOpenPremiumCallback", Boolean.valueOf(((AdvertViewerConfigImpl) this.config).openPremiumCallback != null));
        pairs[3] = new Pair("ShouldShowOpenAds", Boolean.valueOf(this.shouldShowOpenAds));
        pairs[4] = new Pair("AdsMode", this.mode);
        pairs[5] = new Pair("AdsConfig", this.config);
        TrackingDefaults.DEFAULT.getClass();
        // Asks the tracking holder at call time whether ads may be requested, so the value
        // reflects the current state rather than the state at construction.
        pairs[6] = new Pair("TrackingHelperCanRequestAds", Boolean.valueOf(TrackingHolder.tracker.canRequestAds()));
        return MapsKt.mapOf(pairs);
    }

    /**
     * Debug mode replaces configured ids with fixed test ids and makes getAdFormats offer every
     * format.
     */
    public final boolean isDebugMode() {
        return this.mode == AdvertViewer.Mode.Debug;
    }
}
