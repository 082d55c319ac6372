/*
 * Wraps the Google Mobile Ads load, callback-setup and show calls for one full-screen ad format,
 * chosen by adKind, behind the AdLoaderBase contract. loadAd starts an asynchronous load with the
 * unit id from AdvertHelper's ad config and passes one of the callback objects built in the
 * constructor. Those objects report the outcome back to this loader through onResult.
 * setFullScreenCallback and show receive the loaded ad as Object and cast it to the type adKind
 * selects, so they must be given an ad loaded by a loader of the same kind. The four-hour timeout
 * is fixed at construction and read back through getTimeout.
 */
package app.ads3;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import app.ads.result.AdManagerRequestHolder;
import app.ads.result.AdMobRequestHolder;
import app.ads.result.AdRequest;
import app.dispatch2.EventSinkAdapter;
import app.tasks.AdLoaderBase;

import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import rewardedads.presentation.RewardedAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import androidx.fragment.app.FragmentActivity;
import runtime.Preconditions;

/**
 * Loads, configures and shows one kind of full-screen ad. As the ad unit lookups in loadAd show,
 * adKind 0 uses the app-open unit, 1 the rewarded interstitial unit and any other value the
 * rewarded unit.
 */
public final class AdLoader extends AdLoaderBase {
    /**
     * Format selector fixed at construction; every switch in this class reads it, so a loader
     * never changes format between calls.
     */
    public final int adKind;
    /**
     * Four hours as a Kotlin Duration in its long form, returned unchanged by getTimeout.
     */
    public final long timeout;
    /**
     * With the two-argument constructor this is an AdMobAdLoadCallback. Otherwise it is the reward
     * callback that show invokes for each earned reward.
     */
    public final Object innerCallback;
    /**
     * The callback handed to the SDK's load call: a FacebookAdLoadCallback, an EventSinkAdapter or
     * a RewardedAdLoadCallback, depending on constructor and kind. loadAd casts it to the type its
     * branch expects.
     */
    public final Object loadCallback;

    /**
     * App-open-only loader: adKind is 0 and there is no reward callback, so innerCallback holds a
     * second load callback instead. Both load callbacks are given this loader so that results come
     * back here.
     */
    public AdLoader(FullScreenContentCallback fullScreenContentCallback, Function1 adLoadCallback) {
        super(fullScreenContentCallback, adLoadCallback);
        this.adKind = 0;
        Preconditions.checkNotNull(fullScreenContentCallback, "fullScreenContentCallback");
        Preconditions.checkNotNull(adLoadCallback, "adLoadCallback");
        this.timeout = DurationKt.toDuration(4L, DurationUnit.HOURS);
        this.innerCallback = new AdMobAdLoadCallback(this);
        this.loadCallback = new FacebookAdLoadCallback(this);
    }

    @Override // app.tasks.AdLoaderBase
    public final void setFullScreenCallback(Object ad, FullScreenContentCallback fullScreenContentCallback) {
        // An ad of the wrong type for adKind throws ClassCastException at the cast. A null ad
        // passes the cast and reaches the null check before any SDK call.
        switch (this.adKind) {
            case 0: {
                AppOpenAd appOpenAd = (AppOpenAd) ad;
                Intrinsics.checkNotNull(appOpenAd, "ad");
                Preconditions.checkNotNull(fullScreenContentCallback, "fullScreenContentCallback");
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                return;
            }
            case 1: {
                RewardedInterstitialAd interstitialLoader = (RewardedInterstitialAd) ad;
                Intrinsics.checkNotNull(interstitialLoader, "ad");
                Preconditions.checkNotNull(fullScreenContentCallback, "fullScreenContentCallback");
                interstitialLoader.setFullScreenContentCallback(fullScreenContentCallback);
                return;
            }
            default: {
                RewardedAd rewardedLoader = (RewardedAd) ad;
                Preconditions.checkNotNull(rewardedLoader, "ad");
                Preconditions.checkNotNull(fullScreenContentCallback, "fullScreenContentCallback");
                rewardedLoader.setFullScreenContentCallback(fullScreenContentCallback);
                return;
            }
        }
    }

    @Override // app.tasks.AdLoaderBase
    public final long getTimeout() {
        return this.timeout;
    }

    @Override // app.tasks.AdLoaderBase
    public final void loadAd(AdRequest request) {
        int adKind = this.adKind;
        Object loadCallback = this.loadCallback;
        // Only the two request holder kinds are accepted. Any other AdRequest, or null, throws
        // NoWhenBranchMatchedException before any load starts.
        if (!(request instanceof AdManagerRequestHolder) && !(request instanceof AdMobRequestHolder)) {
            throw new NoWhenBranchMatchedException();
        }
        switch (adKind) {
            case 0:
                // App-open loads pick the callback by request kind: an AdManagerRequestHolder goes
                // with loadCallback and an AdMobRequestHolder with innerCallback, the two
                // callbacks the two-argument constructor creates.
                if (request instanceof AdManagerRequestHolder) {
                    AppOpenAd.load(AdvertHelper.getContext(), AdvertHelper.getAdConfig().getAppOpenId(), request.getRequest(), (FacebookAdLoadCallback) loadCallback);
                } else {
                    AppOpenAd.load(AdvertHelper.getContext(), AdvertHelper.getAdConfig().getAppOpenId(), request.getRequest(), (AdMobAdLoadCallback) this.innerCallback);
                }
                return;
            case 1:
                // Rewarded interstitial loads report through loadCallback, which the four-argument
                // constructor sets to an EventSinkAdapter for this kind.
                RewardedInterstitialAd.load(AdvertHelper.getContext(), AdvertHelper.getAdConfig().getRewardedInterstitialId(), request.getRequest(), (EventSinkAdapter) loadCallback);
                return;
            default:
                // Every kind other than 0 and 1 loads a rewarded ad. loadCallback is cast to
                // RewardedAdLoadCallback, which the four-argument constructor creates for adKind
                // 2.
                RewardedAd.load(AdvertHelper.getContext(), AdvertHelper.getAdConfig().getRewardedId(), request.getRequest(), (RewardedAdLoadCallback) loadCallback);
                return;
        }
    }

    @Override // app.tasks.AdLoaderBase
    public final void show(Object ad, FragmentActivity activity) {
        // The reward listener hands each earned reward to innerCallback, the format's reward
        // callback.
        switch (this.adKind) {
            case 0: {
                AppOpenAd appOpenAd = (AppOpenAd) ad;
                Intrinsics.checkNotNull(activity, "activity");
                // App-open ads grant no reward, so no listener is attached and innerCallback is
                // not used.
                appOpenAd.show(activity);
                return;
            }
            case 1: {
                RewardedInterstitialAd interstitialLoader = (RewardedInterstitialAd) ad;
                Intrinsics.checkNotNull(activity, "activity");
                // The RewardItem's type and amount are ignored; each earned reward only invokes
                // the callback.
                OnUserEarnedRewardListener listener = rewardItem -> ((Function0) innerCallback).invoke();
                interstitialLoader.show(activity, listener);
                return;
            }
            default: {
                RewardedAd rewardedLoader = (RewardedAd) ad;
                Intrinsics.checkNotNull(activity, "activity");
                OnUserEarnedRewardListener listener = rewardItem -> ((Function0) innerCallback).invoke();
                rewardedLoader.show(activity, listener);
                return;
            }
        }
    }

    /**
     * adKind fixes the ad type for all later calls. For 2 the load callback is a
     * RewardedAdLoadCallback, for every other value an EventSinkAdapter. In both cases
     * rewardCallback becomes innerCallback and the timeout is four hours.
     */
    public AdLoader(FullScreenContentCallback fullScreenContentCallback, Function1 adLoadCallback, Function0 rewardCallback, int adKind) {
        super(fullScreenContentCallback, adLoadCallback);
        this.adKind = adKind;
        if (adKind != 2) {
            Intrinsics.checkNotNull(fullScreenContentCallback, "fullScreenContentCallback");
            Preconditions.checkNotNull(adLoadCallback, "adLoadCallback");
            Preconditions.checkNotNull(rewardCallback, "rewardCallback");
            this.innerCallback = rewardCallback;
            this.timeout = DurationKt.toDuration(4L, DurationUnit.HOURS);
            this.loadCallback = new EventSinkAdapter(this);
            return;
        }
        Intrinsics.checkNotNull(fullScreenContentCallback, "fullScreenContentCallback");
        Preconditions.checkNotNull(adLoadCallback, "adLoadCallback");
        Preconditions.checkNotNull(rewardCallback, "rewardCallback");
        this.innerCallback = rewardCallback;
        this.timeout = DurationKt.toDuration(4L, DurationUnit.HOURS);
        this.loadCallback = new RewardedAdLoadCallback(this);
    }
}
