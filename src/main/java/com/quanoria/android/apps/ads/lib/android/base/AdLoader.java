/*
 * Drives one ad unit from a load request to a shown ad or a reported result. load reads the
 * caller's current state: an error outcome is reported at once, an activity result raises a
 * loading dialog, and then the ad is either used as already loaded or requested through the
 * adapter built for the unit. deliverResult records the outcome for the blocker and, on success
 * with an activity, waits out the preload delay before moving on; its other paths end in
 * deliverError, which hides the dialog and passes the error, or null, to onResult.
 */
package com.quanoria.android.apps.ads.lib.android.base;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.fragment.app.FragmentActivity;

import app.ads.callback.AdvertViewerConfigImpl;

import app.ads.result.ActivitySuccessResult;
import app.ads.result.AdErrorOutcome;
import app.ads.result.AdFormatProvider;
import app.ads.result.AdResult;

import app.tasks.AdAdapterFactory;
import app.tasks.AdLoadTask;
import app.tasks.AdLoaderBase;
import app.tasks.AdLoaderCallback;

import com.quanoria.android.apps.ads.lib.android.dialog.LoadingDialogManager;
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import duration.DurationUtils;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.datetime.Clock;
import kotlinx.datetime.Instant;

public final class AdLoader {
    public final AdFormatProvider adUnit;
    /**
     * Read again on each load and each result, so every decision follows the caller's state at
     * that moment rather than at construction.
     */
    public final Function0 stateProvider;
    public final Function1 onResult;
    /**
     * Holds the epoch until load stamps the real start time; deliverResult measures the remaining
     * preload wait against it.
     */
    public Instant lastLoadedAt;
    public final AdLoaderBase loader;

    public AdLoader(AdFormatProvider adUnit, Function0 stateProvider, Function1 onResult) {
        this.adUnit = adUnit;
        this.stateProvider = stateProvider;
        this.onResult = onResult;
        AdLoaderCallback callback = new AdLoaderCallback(this);
        lastLoadedAt = Instant.Companion.fromEpochMilliseconds(0L);
        loader = new AdAdapterFactory(callback, new AdLoaderImplAdCompat1(this)).create(adUnit);
    }

    /**
     * Common exit: the ads-disabled flag is reset and the loading dialog hidden before the caller
     * sees the result, where null stands for no error.
     */
    public final void deliverError(AdError error) {
        AdvertHelper.adsDisabled = false;
        LoadingDialogManager.instance.hide();
        onResult.invoke(error);
    }

    /**
     * After the preload delay: the loaded ad is shown over the activity; with none, the load ends
     * as a preload does.
     */
    public final void onLoaded(FragmentActivity activity) {
        if (activity == null) {
            deliverError(null);
        } else {
            loader.showAd(activity);
        }
    }

    public final void load() {
        AdResult state = (AdResult) stateProvider.invoke();
        // An error already present in the state is wrapped as a LoadAdError and reported without
        // showing the dialog, stamping the time or touching the adapter.
        if (state instanceof AdErrorOutcome) {
            AdError adError = ((AdErrorOutcome) state).adError;
            int code = adError.getCode();
            String message = adError.getMessage();
            String domain = adError.getDomain();
            deliverResult(new LoadAdError(code, message, domain, adError, null));
            return;
        }
        if (state instanceof ActivitySuccessResult) {
            LoadingDialogManager.instance.show(((ActivitySuccessResult) state).activity, new AdLoadTask(this, 1));
        } else if (state != null) {
            throw new NoWhenBranchMatchedException();
        }
        lastLoadedAt = Clock.System.INSTANCE.now();
        AdLoaderBase compat = loader;
        // An ad that is already loaded goes straight to deliverResult(null); otherwise the
        // previous error is cleared and the loading flag set before the adapter starts a fresh
        // request.
        if (compat.isReady()) {
            deliverResult(null);
        } else {
            compat.pendingError = null;
            compat.loading = true;
            compat.startLoading();
        }
    }

    public final void deliverResult(LoadAdError error) {
        AdError result = error;
        AdvertHelper.setBlockerCallback(adUnit.getFormat(), error);
        // Success re-reads the state, since it may have changed during loading: an error found
        // there replaces the null, and a null state is reported as plain success.
        if (error == null) {
            AdResult state = (AdResult) stateProvider.invoke();
            if (state instanceof AdErrorOutcome) {
                result = ((AdErrorOutcome) state).adError;
            } else {
                if (state instanceof ActivitySuccessResult) {
                    FragmentActivity activity = ((ActivitySuccessResult) state).activity;
                    AdvertHelper.resetStartMark();
                    Instant loadedAt = this.lastLoadedAt;
                    Instant instant = Clock.System.INSTANCE.now();
                    // Wait for whatever is left of the preload delay since the last load
                    AdvertHelper.callWithDelay(LifecycleOwnerKt.getLifecycleScope(activity),
                            DurationUtils.minus(((AdvertViewerConfigImpl) AdvertHelper.getAdConfig().config).preloadDelay,
                            DurationUtils.between(instant, loadedAt)),
                            new AdLoadTask(this, 0));
                    return;
                }
                if (state != null) {
                    throw new NoWhenBranchMatchedException();
                }
                result = null;
            }
        }
        deliverError(result);
    }
}
