/*
 * Loads and shows app open ads for the FullScreenAdLoader base class. load picks an ad unit id
 * from the app's ad config and checks its inputs. It then loads either on a background executor or
 * directly, and both paths report back through the shared AdEventForwarder. show sends the
 * activity and the ad's content callback stub across a remote binder call. Ads are reported as
 * lasting four hours through getExpiration.
 */
package app.ads;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

import adscreen.ScreenContentCallback;

import adsdk.BuiltRequest;

import ads.internal.AdFlags;
import ads.internal.AdSwitches;
import ads.internal.AppOpenFullScreenContentCallbackStub;
import ads.internal.InterstitialAdLoader;
import ads.internal.LoadedOpenAd;
import ads.internal.ParcelUtils;
import ads.internal.RemoteProxy;

import app.ads.callback.AdvertViewerConfigImpl;
import app.ads.callback.AdvertViewerImpl;
import app.ads.result.AdRequest;
import app.tasks.FullScreenAdLoader;

import app.util.CommonUtils;

import binder.BinderWrapper;

import callbacks.Callback;

import kotlin.time.DurationKt;

import concurrency.BackgroundExecutors;

import flags.FlagRegistry;

import kotlin.time.DurationUnit;

import reporting.ErrorReporter;

import runnables.DispatchRunnable;

import timing.Durations;

import androidx.fragment.app.FragmentActivity;

import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import common.Preconditions;

public final class AppOpenAdLoader extends FullScreenAdLoader {

    /**
     * Ad lifetime returned by getExpiration, set once to four hours in the constructor.
     */
    public final long timeout;
    /**
     * One forwarder is created per loader and reused for every load, so results from both loading
     * paths reach onLoadResult on this instance.
     */
    public final AdEventForwarder eventForwarder;

    public AppOpenAdLoader(
            ScreenContentCallback fullScreenContentCallback,
            Callback adLoadCallback
    ) {
        super(fullScreenContentCallback, adLoadCallback);
        Preconditions.checkParameterNotNull(fullScreenContentCallback, "fullScreenContentCallback");
        Preconditions.checkParameterNotNull(adLoadCallback, "adLoadCallback");

        int durationInit = Durations.DEFAULT;
        timeout = Preconditions.toDuration(4L, DurationUnit.HOURS);

        eventForwarder = new AdEventForwarder(this);
    }

    @Override
    public final void applyContentCallback(Object ad, ScreenContentCallback fullScreenContentCallback) {
        LoadedOpenAd typed = (LoadedOpenAd) ad;
        Preconditions.checkParameterNotNull(typed, "ad");
        Preconditions.checkParameterNotNull(fullScreenContentCallback, "fullScreenContentCallback");
        AppOpenFullScreenContentCallbackStub callbackStub = typed.callbackStub;
        // Replaces the content callback held by the ad's stub; show later sends this same stub to
        // the remote side.
        callbackStub.contentCallback = fullScreenContentCallback;
    }

    @Override
    public final long getExpiration() {
        return timeout;
    }

    @Override
    public final void load(AdRequest request) {
        AdvertHelper advertHelper = AdvertHelper.INSTANCE;
        Context context = AdvertHelper.getContext();

        AdvertViewerImpl config = AdvertHelper.getAdConfig();
        String interstitialId;

        // Debug mode uses a fixed ad unit id. Otherwise the configured open id is required, and a
        // null one throws IllegalArgumentException before the request is built.
        if (config.isDebugMode()) {
            interstitialId = "ca-app-pub-3940256099942544/9257395921";
        } else {
            AdvertViewerConfigImpl configImpl = (AdvertViewerConfigImpl) config.config;
            interstitialId = configImpl.openId;
            if (interstitialId == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
        }

        BuiltRequest internalRequest = request.getRequest();

        CommonUtils.checkNotNullWithMessage(context, "Context cannot be null.");
        CommonUtils.checkNotNullWithMessage(internalRequest, "AdRequest cannot be null.");
        CommonUtils.checkOnMainThread("#008 Must be called on the main UI thread.");
        AdFlags.initialize(context);
        // Background loading needs both the AdSwitches value and the registry flag to be true. If
        // either is false, the InterstitialAdLoader runs on the calling thread instead.
        if (((Boolean) AdSwitches.backgroundLoading.value()).booleanValue()
                && ((Boolean) FlagRegistry.INSTANCE.reader.read(AdFlags.backgroundLoadFlag)).booleanValue()) {
            BackgroundExecutors.DEFAULT.execute(
                    new DispatchRunnable(context, interstitialId, internalRequest, eventForwarder, 4)
            );
        } else {
            // This path passes only the request's payload, while the background path receives the
            // whole BuiltRequest.
            new ads.internal.InterstitialAdLoader(
                    context, interstitialId, internalRequest.payload, eventForwarder
            ).loadInterstitial();
        }
    }

    @Override
    public final void show(Object ad, FragmentActivity activity) {
        LoadedOpenAd typed = (LoadedOpenAd) ad;
        Preconditions.checkParameterNotNull(activity, "activity");

        try {
            if (false) {
                throw (RemoteException) null;
            }
            RemoteProxy remote = typed.remote;
            BinderWrapper wrapper = new BinderWrapper(activity);
            AppOpenFullScreenContentCallbackStub callbackStub = typed.callbackStub;
            // The parcel carries the activity wrapper first and the callback stub second, then
            // goes out as transaction code 4; the remote side reads them in this order.
            Parcel parcel = remote.obtainParcel();
            ParcelUtils.writeBinder(parcel, wrapper);
            ParcelUtils.writeBinder(parcel, callbackStub);
            remote.transact(parcel, 4);
        } catch (RemoteException e) {
            ErrorReporter.report(e);
        }
    }
}
