/*
 * Builds an ad configuration from remote user properties and from ids set directly on the
 * builder's public fields. The single build call reads each tuning value through
 * AnalyticsProvider.current.getUserProperty and parses it. When a key is missing or does not
 * parse, a built-in default takes its place. The result is handed to AdvertViewerConfigImpl, which
 * AdvertViewerImpl then checks in validateConfig. The builder itself goes into the config as
 * internalBuilder, so each config stays tied to the builder that made it.
 */
package app.ads.callback;

import com.quanoria.android.apps.ads.lib.android.main.AdvertViewer;

import java.util.ArrayList;
import java.util.List;

import kotlin.time.DurationUnit;

import analytics.Analytics;
import analytics.AnalyticsProvider;

import checks.Preconditions;
import kotlin.time.DurationKt;
import kotlin.time.DurationKt;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

public final class AdvertViewerConfigBuilder {
    /**
     * Each ad unit id may stay null; AdvertViewerImpl.getAdFormats leaves out the format of any
     * null id outside debug mode, and the matching id getter throws for it.
     */
    public String bannerId;
    public String interstitialId;
    /**
     * Optional; AdvertViewerImpl reports whether it is set under the user-data key
     * "HasOpenPremiumCallback".
     */
    public Function1 openPremiumCallback;
    public String openId;
    public String rewardedId;
    public String rewardedInterstitialId;
    /**
     * Mutable list callers add to before build; build keeps a snapshot, so later additions do not
     * reach an already built config.
     */
    public final ArrayList testDevices = new ArrayList<>();

    /**
     * Each property follows the same pattern: read the string, parse it strictly, and fall back to
     * a default on null or bad input. For example, "8" gives 8 clicks, while "eight" makes
     * toIntOrNull return null and so gives 6. Values are not range-checked here; negative counts
     * or durations pass through and are rejected later by AdvertViewerImpl.validateConfig.
     */
    public final AdvertViewerConfigImpl build() {
        AdvertViewer.Type type = AdvertViewer.Type.Admob;
        AnalyticsProvider companion = Analytics.PROVIDER;
        companion.getClass();

        String clicksValue = AnalyticsProvider.current.getUserProperty("numberOfClicksToShowInterstitial");
        Integer clicks = clicksValue != null ? StringsKt.toIntOrNull(clicksValue) : null;
        int numberOfClicksToShowInterstitial = clicks != null ? clicks.intValue() : 6;

        String freezesValue = AnalyticsProvider.current.getUserProperty("numberOfFreezesToShowOpenAd");
        Integer freezes = freezesValue != null ? StringsKt.toIntOrNull(freezesValue) : null;
        int numberOfFreezesToShowOpenAd = freezes != null ? freezes.intValue() : 2;

        // The default of 200 percent becomes a multiplier of 3.0 in
        // AdvertViewerImpl.getAdReductionMultiplier, since 200 / 100 + 1 = 3.
        String reductionValue = AnalyticsProvider.current.getUserProperty("adReductionAfterRewardedInterstitialInPercent");
        Integer reduction = reductionValue != null ? StringsKt.toIntOrNull(reductionValue) : null;
        int adReductionAfterRewardedInterstitialInPercent = reduction != null ? reduction.intValue() : 200;

        String interstitialsValue = AnalyticsProvider.current.getUserProperty("numberOfInterstitialToShowRewardedInterstitial");
        Integer interstitials = interstitialsValue != null ? StringsKt.toIntOrNull(interstitialsValue) : null;
        int numberOfInterstitialToShowRewardedInterstitial = interstitials != null ? interstitials.intValue() : 6;

        // Kotlin's toList returns a new list, so the config does not share the builder's mutable
        // ArrayList.
        List devices = kotlin.collections.CollectionsKt.toList(this.testDevices);

        // These three durations are read as seconds and may be fractional, so "1.5" gives one and
        // a half seconds; the defaults are 10 s, 10 s and 0.5 s.
        String minTimeValue = AnalyticsProvider.current.getUserProperty("minTimeBetweenAd");
        Double minTimeSeconds = minTimeValue != null ? StringsKt.toDoubleOrNull(minTimeValue) : null;
        long minTimeBetweenAd = minTimeSeconds != null
                ? Preconditions.toDuration(minTimeSeconds, DurationUnit.SECONDS)
                : Preconditions.toDurationOfInt(10, DurationUnit.SECONDS);

        String loadTimeoutValue = AnalyticsProvider.current.getUserProperty("loadTimeout");
        Double loadTimeoutSeconds = loadTimeoutValue != null ? StringsKt.toDoubleOrNull(loadTimeoutValue) : null;
        long loadTimeout = loadTimeoutSeconds != null
                ? Preconditions.toDuration(loadTimeoutSeconds, DurationUnit.SECONDS)
                : Preconditions.toDurationOfInt(10, DurationUnit.SECONDS);

        String preloadDelayValue = AnalyticsProvider.current.getUserProperty("preloadDelay");
        Double preloadDelaySeconds = preloadDelayValue != null ? StringsKt.toDoubleOrNull(preloadDelayValue) : null;
        long preloadDelay = preloadDelaySeconds != null
                ? Preconditions.toDuration(preloadDelaySeconds, DurationUnit.SECONDS)
                : Preconditions.toDuration(0.5, DurationUnit.SECONDS);

        companion.getClass();
        // toBooleanStrictOrNull accepts only "true" or "false" exactly, so a value such as "TRUE"
        // counts as unparsable and the default true applies.
        String preloadedOnlyValue = AnalyticsProvider.current.getUserProperty("allowOnlyPreloadedInterstitials");
        Boolean preloadedOnly = preloadedOnlyValue != null ? StringsKt.toBooleanStrictOrNull(preloadedOnlyValue) : null;
        boolean allowOnlyPreloadedInterstitials;
        if (preloadedOnly == null) {
            // The key is read a second time before falling back to true.
            companion.getClass();
            String retryValue = AnalyticsProvider.current.getUserProperty("allowOnlyPreloadedInterstitials");
            preloadedOnly = retryValue != null ? StringsKt.toBooleanStrictOrNull(retryValue) : null;
            allowOnlyPreloadedInterstitials = preloadedOnly == null ? true : preloadedOnly;
        } else {
            allowOnlyPreloadedInterstitials = preloadedOnly;
        }

        // These three durations are read as hours and default to 24 hours. A fractional value such
        // as "0.5" parses here, but it is below one whole hour and makes validateConfig throw when
        // AdvertViewerImpl is built.
        String featureUnlockValue = AnalyticsProvider.current.getUserProperty("featureUnlockDuration");
        Double featureUnlockHours = featureUnlockValue != null ? StringsKt.toDoubleOrNull(featureUnlockValue) : null;
        long featureUnlockDuration = featureUnlockHours != null
                ? Preconditions.toDuration(featureUnlockHours, DurationUnit.HOURS)
                : Preconditions.toDurationOfInt(24, DurationUnit.HOURS);

        String adFreeValue = AnalyticsProvider.current.getUserProperty("adFreeDuration");
        Double adFreeHours = adFreeValue != null ? StringsKt.toDoubleOrNull(adFreeValue) : null;
        long adFreeDuration = adFreeHours != null
                ? Preconditions.toDuration(adFreeHours, DurationUnit.HOURS)
                : Preconditions.toDurationOfInt(24, DurationUnit.HOURS);

        String adReductionValue = AnalyticsProvider.current.getUserProperty("adReductionDuration");
        Double adReductionHours = adReductionValue != null ? StringsKt.toDoubleOrNull(adReductionValue) : null;
        long adReductionDuration = adReductionHours != null
                ? Preconditions.toDuration(adReductionHours, DurationUnit.HOURS)
                : Preconditions.toDurationOfInt(24, DurationUnit.HOURS);

        // Defaults to 4; validateConfig requires at least 1.
        String bannerFrequencyValue = AnalyticsProvider.current.getUserProperty("inlineBannerFrequency");
        Integer bannerFrequency = bannerFrequencyValue != null ? StringsKt.toIntOrNull(bannerFrequencyValue) : null;
        int inlineBannerFrequency = bannerFrequency != null ? bannerFrequency.intValue() : 4;

        // Strict parsing here too; anything other than exactly "true" or "false" gives the default
        // true.
        String blockUserValue = AnalyticsProvider.current.getUserProperty("shouldBlockUserIfNoConsent");
        Boolean blockUser = blockUserValue != null ? StringsKt.toBooleanStrictOrNull(blockUserValue) : null;
        boolean shouldBlockUserIfNoConsent = blockUser != null ? blockUser.booleanValue() : true;

        // The arguments follow the constructor's parameter order, which differs from the order of
        // the reads above; for example, the interstitial-count argument comes before the percent.
        // Reordering the reads is harmless, but swapping two int or long arguments here would
        // compile and silently misassign values.
        return new AdvertViewerConfigImpl(type, this.interstitialId, this.rewardedInterstitialId, this.openId, this.bannerId, this.rewardedId, devices, numberOfClicksToShowInterstitial, numberOfInterstitialToShowRewardedInterstitial, adReductionAfterRewardedInterstitialInPercent, numberOfFreezesToShowOpenAd, preloadDelay, loadTimeout, minTimeBetweenAd, allowOnlyPreloadedInterstitials, adReductionDuration, adFreeDuration, featureUnlockDuration, inlineBannerFrequency, shouldBlockUserIfNoConsent, this.openPremiumCallback, this);
    }
}
