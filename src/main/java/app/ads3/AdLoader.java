package app.ads3;

import android.content.Context;
import android.os.RemoteException;

import display.FullScreenListener;

import ads.internal.AdsFlags;
import ads.internal.AdsSettings;
import ads.internal.FlagValue;
import ads.internal.FullScreenAd;
import ads.internal.InterstitialLoader;
import ads.internal.RewardedLoader;
import ads.internal.ServiceRuntime;
import ads.internal.ShowCallbackHolder;

import adsapi.BaseAdRequest;

import app.ads.result.AdManagerRequestHolder;
import app.ads.result.AdMobRequestHolder;
import app.ads.result.AdRequest;
import app.dispatch2.EventSinkAdapter;
import app.tasks.AdLoaderBase;

import appopen.AppOpenAdBase;

import callbacks.ShowListener;

import com.facebook.appevents.LoadCallback;
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;

import concurrency.BackgroundExecutors;

import logging.AdLog;

import kotlin.NoWhenBranchMatchedException;

import remote.ContentCallbackAdapter;
import remote.FlagRegistry;
import remote.RemoteAdService;

import kotlin.jvm.functions.Function0;
import functions.LoadResultCallback;

import rewardedads.presentation.RewardedAdLoadCallback;

import loading.LoadTask;

import kotlin.jvm.internal.Intrinsics;

import timing.DurationUtils;

import androidx.fragment.app.FragmentActivity;

import validation.Checks;

import wrapping.WrappedObject;

/**
 * Loads, configures and shows one kind of full-screen ad. As the ad unit lookups in loadAd show,
 * adKind 0 uses the app-open unit, 1 the interstitial unit and any other value the rewarded unit.
 */
public final class AdLoader extends AdLoaderBase {
    public final int adKind;
    public final long timeout;
    public final Object innerCallback;
    public final LoadCallback loadCallback;

    /**
     * Builds an adKind 0 instance. Only this constructor puts an AdMobAdLoadCallback in
     * innerCallback and a FacebookAdLoadCallback in loadCallback, the types the adKind 0 branches
     * of loadAd cast to.
     */
    public AdLoader(FullScreenListener fullScreenContentCallback, LoadResultCallback adLoadCallback) {
        super(fullScreenContentCallback, adLoadCallback);
        this.adKind = 0;
        Intrinsics.checkNotNull(fullScreenContentCallback, "fullScreenContentCallback");
        Intrinsics.checkNotNull(adLoadCallback, "adLoadCallback");
        this.timeout = DurationUtils.LOAD_TIMEOUT;
        this.innerCallback = new AdMobAdLoadCallback(this);
        this.loadCallback = new FacebookAdLoadCallback(this);
    }

    @Override // app.tasks.AdLoaderBase
    public final void setFullScreenCallback(Object ad, FullScreenListener fullScreenContentCallback) {
        // The ad's runtime type must match adKind; an ad of another type throws ClassCastException
        // in the cast.
        switch (this.adKind) {
            case 0: {
                AppOpenAdBase appOpenAd = (AppOpenAdBase) ad;
                Intrinsics.checkNotNull(appOpenAd, "ad");
                Intrinsics.checkNotNull(fullScreenContentCallback, "fullScreenContentCallback");
                ServiceRuntime serviceRuntime = (ServiceRuntime) appOpenAd;
                try {
                    RemoteAdService service = serviceRuntime.service;
                    // Without a bound remote service the callback is not installed and nothing
                    // reports it. A RemoteException is logged, not rethrown.
                    if (service != null) {
                        service.setContentCallback(new ContentCallbackAdapter(fullScreenContentCallback));
                    }
                } catch (RemoteException e) {
                    AdLog.logException(e);
                }
                return;
            }
            case 1: {
                InterstitialLoader interstitialLoader = (InterstitialLoader) ad;
                Intrinsics.checkNotNull(interstitialLoader, "ad");
                Intrinsics.checkNotNull(fullScreenContentCallback, "fullScreenContentCallback");
                // Interstitial and rewarded ads keep the callback on their event forwarder, which
                // show later attaches to the ad service.
                interstitialLoader.eventForwarder.fullScreenCallback = fullScreenContentCallback;
                return;
            }
            default: {
                RewardedLoader rewardedLoader = (RewardedLoader) ad;
                Intrinsics.checkNotNull(rewardedLoader, "ad");
                Intrinsics.checkNotNull(fullScreenContentCallback, "fullScreenContentCallback");
                rewardedLoader.eventForwarder.fullScreenCallback = fullScreenContentCallback;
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
        LoadCallback loadCallback = this.loadCallback;
        switch (adKind) {
            case 0:
                // request must be one of the two holder types. Any other type, and null, reaches
                // the NoWhenBranchMatchedException below.
                if (request instanceof AdManagerRequestHolder) {
                    AdvertHelper helper = AdvertHelper.INSTANCE;
                    Context context = AdvertHelper.getContext();
                    String adUnitId = AdvertHelper.getAdConfig().getAppOpenId();
                    AdManagerRequestHolder holder = (AdManagerRequestHolder) request;
                    FacebookAdLoadCallback callback = (FacebookAdLoadCallback) loadCallback;
                    Checks.checkNotNull(context, "Context cannot be null.");
                    BaseAdRequest adRequest = holder.request;
                    Checks.checkNotNull(adRequest, "AdManagerAdRequest cannot be null.");
                    Checks.checkNotNull(callback, "LoadCallback cannot be null.");
                    // Must run on the main thread; background loading is chosen only after this
                    // check passes.
                    Checks.checkMainThread("#008 Must be called on the main UI thread.");
                    // Initialised with this context before the setting and flag reads just below.
                    AdsFlags.initialize(context);
                    // Loading goes to the background only when both the app-open setting and the
                    // backgroundLoading flag are true; otherwise it starts here on the main
                    // thread.
                    if ((Boolean) AdsSettings.appOpenLoading.get()) {
                        FlagValue flag = AdsFlags.backgroundLoading;
                        if ((Boolean) FlagRegistry.instance.store.read(flag)) {
                            // The trailing value passed to LoadTask differs in each branch (3
                            // here, then 8, 9, 6 and 7). Keep it paired with its branch when
                            // copying code.
                            BackgroundExecutors.executor.execute(new LoadTask(context, adUnitId, adRequest, callback, 3));
                            return;
                        }
                    }
                    new ServiceRuntime(context, adUnitId).load(adRequest.payload, callback);
                } else {
                    if (!(request instanceof AdMobRequestHolder)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    AdvertHelper helper = AdvertHelper.INSTANCE;
                    Context context = AdvertHelper.getContext();
                    String adUnitId = AdvertHelper.getAdConfig().getAppOpenId();
                    AdMobRequestHolder holder = (AdMobRequestHolder) request;
                    // Uses innerCallback rather than loadCallback. The cast holds only for an
                    // instance built by the two-argument constructor.
                    AdMobAdLoadCallback callback = (AdMobAdLoadCallback) this.innerCallback;
                    AppOpenAdBase.load(context, adUnitId, holder.request, callback);
                }
                return;
            case 1:
                if (request instanceof AdManagerRequestHolder) {
                    AdvertHelper helper = AdvertHelper.INSTANCE;
                    Context context = AdvertHelper.getContext();
                    String adUnitId = AdvertHelper.getAdConfig().getInterstitialId();
                    AdManagerRequestHolder holder = (AdManagerRequestHolder) request;
                    // An EventSinkAdapter sits in loadCallback only when the four-argument
                    // constructor built this instance with adKind other than 2.
                    EventSinkAdapter callback = (EventSinkAdapter) loadCallback;
                    Checks.checkNotNull(context, "Context cannot be null.");
                    BaseAdRequest adRequest = holder.request;
                    Checks.checkNotNull(adRequest, "AdManagerAdRequest cannot be null.");
                    Checks.checkNotNull(callback, "LoadCallback cannot be null.");
                    Checks.checkMainThread("#008 Must be called on the main UI thread.");
                    AdsFlags.initialize(context);
                    // Interstitial and rewarded loads share the fullScreenLoading setting, while
                    // app-open loads read appOpenLoading.
                    if ((Boolean) AdsSettings.fullScreenLoading.get()) {
                        FlagValue flag = AdsFlags.backgroundLoading;
                        if ((Boolean) FlagRegistry.instance.store.read(flag)) {
                            BackgroundExecutors.executor.execute(new LoadTask(context, adUnitId, adRequest, callback, 8));
                            return;
                        }
                    }
                    new InterstitialLoader(context, adUnitId).load(adRequest.payload, callback);
                } else {
                    if (!(request instanceof AdMobRequestHolder)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    AdvertHelper helper = AdvertHelper.INSTANCE;
                    Context context = AdvertHelper.getContext();
                    String adUnitId = AdvertHelper.getAdConfig().getInterstitialId();
                    AdMobRequestHolder holder = (AdMobRequestHolder) request;
                    EventSinkAdapter callback = (EventSinkAdapter) loadCallback;
                    Checks.checkNotNull(context, "Context cannot be null.");
                    BaseAdRequest adRequest = holder.request;
                    Checks.checkNotNull(adRequest, "AdRequest cannot be null.");
                    Checks.checkNotNull(callback, "LoadCallback cannot be null.");
                    Checks.checkMainThread("#008 Must be called on the main UI thread.");
                    AdsFlags.initialize(context);
                    if ((Boolean) AdsSettings.fullScreenLoading.get()) {
                        FlagValue flag = AdsFlags.backgroundLoading;
                        if ((Boolean) FlagRegistry.instance.store.read(flag)) {
                            BackgroundExecutors.executor.execute(new LoadTask(context, adUnitId, adRequest, callback, 9));
                            return;
                        }
                    }
                    new InterstitialLoader(context, adUnitId).load(adRequest.payload, callback);
                }
                return;
            default:
                if (request instanceof AdManagerRequestHolder) {
                    AdvertHelper helper = AdvertHelper.INSTANCE;
                    Context context = AdvertHelper.getContext();
                    String adUnitId = AdvertHelper.getAdConfig().getRewardedId();
                    AdManagerRequestHolder holder = (AdManagerRequestHolder) request;
                    // This cast holds only when adKind is exactly 2, the one value for which the
                    // constructor stores a RewardedAdLoadCallback.
                    RewardedAdLoadCallback callback = (RewardedAdLoadCallback) loadCallback;
                    Checks.checkNotNull(context, "Context cannot be null.");
                    BaseAdRequest adRequest = holder.request;
                    Checks.checkNotNull(adRequest, "AdManagerAdRequest cannot be null.");
                    Checks.checkNotNull(callback, "LoadCallback cannot be null.");
                    Checks.checkMainThread("#008 Must be called on the main UI thread.");
                    AdsFlags.initialize(context);
                    if ((Boolean) AdsSettings.fullScreenLoading.get()) {
                        FlagValue flag = AdsFlags.backgroundLoading;
                        if ((Boolean) FlagRegistry.instance.store.read(flag)) {
                            AdLog.info("Loading on background thread");
                            BackgroundExecutors.executor.execute(new LoadTask(context, adUnitId, adRequest, callback, 6));
                            return;
                        }
                    }
                    AdLog.info("Loading on UI thread");
                    new RewardedLoader(context, adUnitId).load(adRequest.payload, callback);
                } else {
                    if (!(request instanceof AdMobRequestHolder)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    AdvertHelper helper = AdvertHelper.INSTANCE;
                    Context context = AdvertHelper.getContext();
                    String adUnitId = AdvertHelper.getAdConfig().getRewardedId();
                    AdMobRequestHolder holder = (AdMobRequestHolder) request;
                    RewardedAdLoadCallback callback = (RewardedAdLoadCallback) loadCallback;
                    Checks.checkNotNull(context, "Context cannot be null.");
                    BaseAdRequest adRequest = holder.request;
                    Checks.checkNotNull(adRequest, "AdRequest cannot be null.");
                    Checks.checkNotNull(callback, "LoadCallback cannot be null.");
                    Checks.checkMainThread("#008 Must be called on the main UI thread.");
                    AdsFlags.initialize(context);
                    if ((Boolean) AdsSettings.fullScreenLoading.get()) {
                        FlagValue flag = AdsFlags.backgroundLoading;
                        if ((Boolean) FlagRegistry.instance.store.read(flag)) {
                            BackgroundExecutors.executor.execute(new LoadTask(context, adUnitId, adRequest, callback, 7));
                            return;
                        }
                    }
                    AdLog.info("Loading on UI thread");
                    new RewardedLoader(context, adUnitId).load(adRequest.payload, callback);
                }
                return;
        }
    }

    @Override // app.tasks.AdLoaderBase
    public final void show(Object ad, FragmentActivity activity) {
        switch (this.adKind) {
            case 0: {
                AppOpenAdBase appOpenAd = (AppOpenAdBase) ad;
                Intrinsics.checkNotNull(activity, "activity");
                // Showing an app-open ad that has no bound service does nothing. A RemoteException
                // is logged, not rethrown.
                ServiceRuntime serviceRuntime = (ServiceRuntime) appOpenAd;
                try {
                    RemoteAdService service = serviceRuntime.service;
                    if (service != null) {
                        service.show(new WrappedObject(activity));
                    }
                } catch (RemoteException e) {
                    AdLog.logException(e);
                }
                return;
            }
            case 1: {
                InterstitialLoader interstitialLoader = (InterstitialLoader) ad;
                Intrinsics.checkNotNull(activity, "activity");
                // The listener is stored on the holder before the holder is attached and show is
                // called, so it is in place for the first show event. When adService is null the
                // listener is still stored but nothing is shown.
                ShowListener listener = new ShowListener(this, 10);
                ShowCallbackHolder showCallbackHolder = interstitialLoader.eventForwarder;
                showCallbackHolder.listener = listener;
                FullScreenAd fullScreenAd = interstitialLoader.adService;
                if (fullScreenAd != null) {
                    try {
                        fullScreenAd.setCallbackHolder(showCallbackHolder);
                        fullScreenAd.show(new WrappedObject(activity));
                    } catch (RemoteException e) {
                        AdLog.logException(e);
                    }
                }
                return;
            }
            default: {
                RewardedLoader rewardedLoader = (RewardedLoader) ad;
                Intrinsics.checkNotNull(activity, "activity");
                // Same order as the interstitial branch: set the listener, attach the holder, then
                // show.
                ShowListener listener = new ShowListener(this, 11);
                ShowCallbackHolder showCallbackHolder = rewardedLoader.eventForwarder;
                showCallbackHolder.listener = listener;
                FullScreenAd fullScreenAd = rewardedLoader.adService;
                if (fullScreenAd != null) {
                    try {
                        fullScreenAd.setCallbackHolder(showCallbackHolder);
                        fullScreenAd.show(new WrappedObject(activity));
                    } catch (RemoteException e) {
                        AdLog.logException(e);
                    }
                }
                return;
            }
        }
    }

    /**
     * adKind fixes the ad type for all later calls. For 2 the load callback is a
     * RewardedAdLoadCallback, for every other value an EventSinkAdapter. In both cases
     * rewardCallback becomes innerCallback and the timeout is LOAD_TIMEOUT.
     */
    public AdLoader(FullScreenListener fullScreenContentCallback, LoadResultCallback adLoadCallback, Function0 rewardCallback, int adKind) {
        super(fullScreenContentCallback, adLoadCallback);
        this.adKind = adKind;
        if (adKind != 2) {
            Intrinsics.checkNotNull(fullScreenContentCallback, "fullScreenContentCallback");
            Intrinsics.checkNotNull(adLoadCallback, "adLoadCallback");
            Intrinsics.checkNotNull(rewardCallback, "rewardCallback");
            this.innerCallback = rewardCallback;
            this.timeout = DurationUtils.LOAD_TIMEOUT;
            this.loadCallback = new EventSinkAdapter(this);
            return;
        }
        Intrinsics.checkNotNull(fullScreenContentCallback, "fullScreenContentCallback");
        Intrinsics.checkNotNull(adLoadCallback, "adLoadCallback");
        Intrinsics.checkNotNull(rewardCallback, "rewardCallback");
        this.innerCallback = rewardCallback;
        this.timeout = DurationUtils.LOAD_TIMEOUT;
        this.loadCallback = new RewardedAdLoadCallback(this);
    }
}
