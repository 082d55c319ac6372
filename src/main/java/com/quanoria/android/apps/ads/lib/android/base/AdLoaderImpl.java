package com.quanoria.android.apps.ads.lib.android.base;

import androidx.lifecycle.q_2;

import app.ads.callback.AdvertViewerConfigImpl;

import app.ads.result.ActivitySuccessResult;
import app.ads.result.AdErrorOutcome;
import app.ads.result.AdFormatProvider;
import app.ads.result.AdResult;

import app.tasks.AdLoadTask;
import app.tasks.AdLoaderCallback;
import app.tasks.LoadTimer;
import app.tasks.TaskWrapper;

import com.quanoria.android.apps.ads.lib.android.dialog.LoadingDialogManager;
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;

import fo.i_2;
import fo.j_2;

import java.time.Clock;
import java.time.Instant;

import jn.c_2;

import kn.g_2;

import kotlin.NoWhenBranchMatchedException;

import x5.c0_2;

/**
 * Loads one ad unit; the AdResult from stateProvider decides whether to show a loading dialog,
 * report a stored error or wait out the preload delay.
 */
public final class AdLoaderImpl {
    public final AdFormatProvider adUnit;
    public final jn.a_2 stateProvider;
    public final c_2 onResult;
    public j_2 lastLoadedAt;
    public final LoadTimer adCompat;

    public AdLoaderImpl(AdFormatProvider adUnit, jn.a_2 stateProvider, c_2 onResult) {
        this.adUnit = adUnit;
        this.stateProvider = stateProvider;
        this.onResult = onResult;
        AdLoaderCallback callback = new AdLoaderCallback(this);
        lastLoadedAt = i_2.a(0L);
        adCompat = new TaskWrapper(callback, new AdLoaderImpl$adCompat$1(this)).createAdapter(adUnit);
    }

    /**
     * The error may be null and is passed on as is; the dialog is hidden before onResult runs.
     */
    public final void deliverError(ig.a_2 error) {
        AdvertHelper.adsDisabled = false;
        LoadingDialogManager.Instance.hide();
        onResult.invoke(error);
    }

    public final void load() {
        AdResult state = (AdResult) stateProvider.invoke();
        // A stored error short-circuits the load: it is reported without starting the adapter or
        // updating lastLoadedAt.
        if (state instanceof AdErrorOutcome) {
            ig.a_2 adError = ((AdErrorOutcome) state).adError;
            int code = adError.a;
            String message = adError.b;
            String domain = adError.c;
            deliverResult(new ig.j_2(code, message, domain, adError, null));
            return;
        }
        if (state instanceof ActivitySuccessResult) {
            LoadingDialogManager.Instance.show(((ActivitySuccessResult) state).activity, new AdLoadTask(this, 1));
        } else if (state != null) {
            throw new NoWhenBranchMatchedException();
        }
        // Stamped before loading starts, so deliverResult can subtract the time already spent from
        // the preload delay.
        Instant instant = Clock.systemUTC().instant();
        lastLoadedAt = new j_2(instant);
        LoadTimer compat = adCompat;
        // An expired adapter reports at once through the same path as a finished load with no
        // error.
        if (compat.isExpired()) {
            deliverResult(null);
        } else {
            // Clear any earlier error so it is not reported for this new load.
            compat.pendingError = null;
            compat.loading = true;
            compat.startLoading();
        }
    }

    /**
     * A non-null error is reported directly; a null one is resolved from the current state.
     */
    public final void deliverResult(ig.j_2 error) {
        ig.a_2 result = error;
        // The blocker is told about every outcome, successes (null) included.
        AdvertHelper.setBlockerCallback(adUnit.getFormat(), error);
        if (error == null) {
            AdResult state = (AdResult) stateProvider.invoke();
            if (state instanceof AdErrorOutcome) {
                result = ((AdErrorOutcome) state).adError;
            } else {
                if (state instanceof ActivitySuccessResult) {
                    c0_2 activity = ((ActivitySuccessResult) state).activity;
                    AdvertHelper.resetStartMark();
                    q_2 lifecycleScope = g_2.p(activity);
                    j_2 loadedAt = this.lastLoadedAt;
                    Instant instant = Clock.systemUTC().instant();
                    // Wait for whatever is left of the preload delay since the last load
                    AdvertHelper.callWithDelay(lifecycleScope,
                            un.a_2.l(loadedAt.a(new j_2(instant)),
                            ((AdvertViewerConfigImpl) AdvertHelper.getAdConfig().config).preloadDelay),
                            new AdLoadTask(this, 0));
                    // deliverError is not called here; AdLoadTask continues after the delay.
                    return;
                }
                if (state != null) {
                    throw new NoWhenBranchMatchedException();
                }
                // With no state and no error, onResult receives null.
                result = null;
            }
        }
        deliverError(result);
    }
}
