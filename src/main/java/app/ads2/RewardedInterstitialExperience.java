/*
 * Ad experience that passes null for all three base-constructor arguments and reports the
 * rewarded-interstitial experience type.
 */
package app.ads2;

import com.facebook.ads.AdExperienceType;

public final class RewardedInterstitialExperience extends AdExperience {
    protected RewardedInterstitialExperience() {
        super(null, null, null);
    }

    @Override
    public final AdExperienceType getAdExperienceType() {
        return AdExperienceType.AD_EXPERIENCE_TYPE_REWARDED_INTERSTITIAL;
    }
}
