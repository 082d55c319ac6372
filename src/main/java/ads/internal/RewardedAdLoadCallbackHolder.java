/*
 * Carries a listener, a payload and a type that RewardedAdLoadCallbackStub reads to route results.
 * Type 0 pairs a RewardedLoadListener with an AdRequestLoader. Any other type pairs an
 * AdLoadListener with a LoadedAd.
 */
package ads.internal;

public final class RewardedAdLoadCallbackHolder extends RewardedAdLoadCallbackStub {
    public final com.facebook.appevents.c_2 callback;
    public final Object payload;
    public final int type;

    public RewardedAdLoadCallbackHolder(com.facebook.appevents.c_2 callback, Object payload, int type) {
        this.type = type;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final void onAdLoaded() { }
}
