/*
 * Holds an immutable ad configuration with value-style equality, a hash and a readable dump. Every
 * field is set once in the constructor. equals, hashCode and toString all cover the same fields in
 * the same order, except testDeviceIds, which none of them includes. Durations are kept as long
 * values and compared and printed through DurationUtils rather than as plain numbers.
 */
package app.ads.callback;

import hashing.HashCombiner;

import com.quanoria.android.apps.ads.lib.android.main.AdvertViewer;

import java.util.List;

import duration.DurationUtils;
import checks.Preconditions;

import kotlin.jvm.functions.Function1;

/**
 * AdvertViewerImpl casts its AdvertViewerConfig to this class on every read, so any other
 * implementation of the interface would fail there with a ClassCastException.
 */
public final class AdvertViewerConfigImpl implements AdvertViewerConfig {
    public final boolean allowOnlyPreloadedInterstitials;
    public final long adFreeDuration;
    public final int adReductionAfterRewardedInterstitialInPercent;
    public final long adReductionDuration;
    public final String bannerId;
    public final long featureUnlockDuration;
    public final String interstitialId;
    public final int inlineBannerFrequency;
    /**
     * The builder does not override equals or hashCode, so this field compares by identity. Two
     * configs built from different builders are therefore never equal, even when every other field
     * matches.
     */
    public final AdvertViewerConfigBuilder internalBuilder;
    public final long loadTimeout;
    public final long minTimeBetweenAd;
    public final int numberOfClicksToShowInterstitial;
    public final int numberOfFreezesToShowOpenAd;
    public final int numberOfInterstitialToShowRewardedInterstitial;
    public final Function1 openPremiumCallback;
    /** The devices whose ad requests are test requests in debug mode; the builder names none. */
    public final List testDeviceIds = java.util.Collections.emptyList();
    public final String openId;
    public final long preloadDelay;
    public final boolean shouldBlockUserIfNoConsent;
    public final String rewardedId;
    public final String rewardedInterstitialId;
    /**
     * The list given by the builder; unlike testDeviceIds, it takes part in equality, the hash and
     * the string form.
     */
    public final List testDevices;
    public final AdvertViewer.Type type;

    /**
     * Only type, testDevices and internalBuilder are null-checked; the five ids and
     * openPremiumCallback may be null, and callers such as AdvertViewerImpl rely on null ids to
     * mean that a format is absent.
     */
    public AdvertViewerConfigImpl(AdvertViewer.Type type, String interstitialId, String rewardedInterstitialId, String openId, String bannerId, String rewardedId, List testDevices, int numberOfClicksToShowInterstitial, int numberOfInterstitialToShowRewardedInterstitial, int adReductionAfterRewardedInterstitialInPercent, int numberOfFreezesToShowOpenAd, long preloadDelay, long loadTimeout, long minTimeBetweenAd, boolean allowOnlyPreloadedInterstitials, long adReductionDuration, long adFreeDuration, long featureUnlockDuration, int inlineBannerFrequency, boolean shouldBlockUserIfNoConsent, Function1 openPremiumCallback, AdvertViewerConfigBuilder internalBuilder) {
        Preconditions.checkNotNullParameter(type, "type");
        Preconditions.checkNotNullParameter(testDevices, "testDevices");
        Preconditions.checkNotNullParameter(internalBuilder, "internalBuilder");
        this.type = type;
        this.interstitialId = interstitialId;
        this.rewardedInterstitialId = rewardedInterstitialId;
        this.openId = openId;
        this.bannerId = bannerId;
        this.rewardedId = rewardedId;
        this.testDevices = testDevices;
        this.numberOfClicksToShowInterstitial = numberOfClicksToShowInterstitial;
        this.numberOfInterstitialToShowRewardedInterstitial = numberOfInterstitialToShowRewardedInterstitial;
        this.adReductionAfterRewardedInterstitialInPercent = adReductionAfterRewardedInterstitialInPercent;
        this.numberOfFreezesToShowOpenAd = numberOfFreezesToShowOpenAd;
        this.preloadDelay = preloadDelay;
        this.loadTimeout = loadTimeout;
        this.minTimeBetweenAd = minTimeBetweenAd;
        this.allowOnlyPreloadedInterstitials = allowOnlyPreloadedInterstitials;
        this.adReductionDuration = adReductionDuration;
        this.adFreeDuration = adFreeDuration;
        this.featureUnlockDuration = featureUnlockDuration;
        this.inlineBannerFrequency = inlineBannerFrequency;
        this.shouldBlockUserIfNoConsent = shouldBlockUserIfNoConsent;
        this.openPremiumCallback = openPremiumCallback;
        this.internalBuilder = internalBuilder;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdvertViewerConfigImpl)) {
            return false;
        }
        AdvertViewerConfigImpl config = (AdvertViewerConfigImpl) other;
        // Fields are compared in declaration order with short-circuiting, so the first mismatch
        // ends the check; duration longs go through DurationUtils.areEqual and nullable references
        // through Preconditions.areEqual.
        return this.type == config.type && Preconditions.areEqual(this.interstitialId, config.interstitialId) && Preconditions.areEqual(this.rewardedInterstitialId, config.rewardedInterstitialId) && Preconditions.areEqual(this.openId, config.openId) && Preconditions.areEqual(this.bannerId, config.bannerId) && Preconditions.areEqual(this.rewardedId, config.rewardedId) && Preconditions.areEqual(this.testDevices, config.testDevices) && this.numberOfClicksToShowInterstitial == config.numberOfClicksToShowInterstitial && this.numberOfInterstitialToShowRewardedInterstitial == config.numberOfInterstitialToShowRewardedInterstitial && this.adReductionAfterRewardedInterstitialInPercent == config.adReductionAfterRewardedInterstitialInPercent && this.numberOfFreezesToShowOpenAd == config.numberOfFreezesToShowOpenAd && DurationUtils.areEqual(this.preloadDelay, config.preloadDelay) && DurationUtils.areEqual(this.loadTimeout, config.loadTimeout) && DurationUtils.areEqual(this.minTimeBetweenAd, config.minTimeBetweenAd) && this.allowOnlyPreloadedInterstitials == config.allowOnlyPreloadedInterstitials && DurationUtils.areEqual(this.adReductionDuration, config.adReductionDuration) && DurationUtils.areEqual(this.adFreeDuration, config.adFreeDuration) && DurationUtils.areEqual(this.featureUnlockDuration, config.featureUnlockDuration) && this.inlineBannerFrequency == config.inlineBannerFrequency && this.shouldBlockUserIfNoConsent == config.shouldBlockUserIfNoConsent && Preconditions.areEqual(this.openPremiumCallback, config.openPremiumCallback) && Preconditions.areEqual(this.internalBuilder, config.internalBuilder);
    }

    @Override
    public final int hashCode() {
        // This uses the usual multiply-by-31 chain. Each null string adds 0, so a config with
        // every id null hashes only on the remaining fields. type is dereferenced directly, which
        // relies on the constructor's null check.
        int hashCode = this.type.hashCode() * 31;
        String str = this.interstitialId;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.rewardedInterstitialId;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.openId;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.bannerId;
        int hashCode5 = (hashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.rewardedId;
        int hashCode6 = (hashCode5 + (str5 == null ? 0 : str5.hashCode())) * 31;
        // HashCombiner folds each later field into the running result with the same factor of 31,
        // which keeps the hash consistent with equals because the fields match those compared
        // there.
        int result = HashCombiner.combineObject(this.testDevices, hashCode6, 31);
        result = HashCombiner.combineInt(this.numberOfClicksToShowInterstitial, result, 31);
        result = HashCombiner.combineInt(this.numberOfInterstitialToShowRewardedInterstitial, result, 31);
        result = HashCombiner.combineInt(this.adReductionAfterRewardedInterstitialInPercent, result, 31);
        result = HashCombiner.combineInt(this.numberOfFreezesToShowOpenAd, result, 31);
        result = HashCombiner.combineLong(this.preloadDelay, result, 31);
        result = HashCombiner.combineLong(this.loadTimeout, result, 31);
        result = HashCombiner.combineLong(this.minTimeBetweenAd, result, 31);
        result = HashCombiner.combineBoolean(this.allowOnlyPreloadedInterstitials, result, 31);
        result = HashCombiner.combineLong(this.adReductionDuration, result, 31);
        result = HashCombiner.combineLong(this.adFreeDuration, result, 31);
        result = HashCombiner.combineLong(this.featureUnlockDuration, result, 31);
        result = HashCombiner.combineInt(this.inlineBannerFrequency, result, 31);
        result = HashCombiner.combineBoolean(this.shouldBlockUserIfNoConsent, result, 31);
        Function1 callback = this.openPremiumCallback;
        result = (result + (callback != null ? callback.hashCode() : 0)) * 31;
        // The builder's identity hash is added last without a further multiply, which closes the
        // chain.
        return this.internalBuilder.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AdvertViewerConfigImpl(type=");
        sb.append(this.type);
        sb.append(", interstitialId=");
        sb.append(this.interstitialId);
        sb.append(", rewardedInterstitialId=");
        sb.append(this.rewardedInterstitialId);
        sb.append(", openId=");
        sb.append(this.openId);
        sb.append(", bannerId=");
        sb.append(this.bannerId);
        sb.append(", rewardedId=");
        sb.append(this.rewardedId);
        sb.append(", testDevices=");
        sb.append(this.testDevices);
        sb.append(", numberOfClicksToShowInterstitial=");
        sb.append(this.numberOfClicksToShowInterstitial);
        sb.append(", numberOfInterstitialToShowRewardedInterstitial=");
        sb.append(this.numberOfInterstitialToShowRewardedInterstitial);
        sb.append(", adReductionAfterRewardedInterstitialInPercent=");
        sb.append(this.adReductionAfterRewardedInterstitialInPercent);
        sb.append(", numberOfFreezesToShowOpenAd=");
        sb.append(this.numberOfFreezesToShowOpenAd);
        sb.append(", preloadDelay=");
        // Durations are printed through DurationUtils.format, so the log line from
        // AdvertViewerImpl.validateConfig shows readable durations rather than raw longs.
        sb.append(DurationUtils.format(this.preloadDelay));
        sb.append(", loadTimeout=");
        sb.append(DurationUtils.format(this.loadTimeout));
        sb.append(", minTimeBetweenAd=");
        sb.append(DurationUtils.format(this.minTimeBetweenAd));
        sb.append(", allowOnlyPreloadedInterstitials=");
        sb.append(this.allowOnlyPreloadedInterstitials);
        sb.append(", adReductionDuration=");
        sb.append(DurationUtils.format(this.adReductionDuration));
        sb.append(", adFreeDuration=");
        sb.append(DurationUtils.format(this.adFreeDuration));
        sb.append(", featureUnlockDuration=");
        sb.append(DurationUtils.format(this.featureUnlockDuration));
        sb.append(", inlineBannerFrequency=");
        sb.append(this.inlineBannerFrequency);
        sb.append(", shouldBlockUserIfNoConsent=");
        sb.append(this.shouldBlockUserIfNoConsent);
        sb.append(", openPremiumCallback=");
        sb.append(this.openPremiumCallback);
        sb.append(", internalBuilder=");
        // The builder has no toString of its own, so this prints its default object form.
        sb.append(this.internalBuilder);
        sb.append(')');
        return sb.toString();
    }
}
