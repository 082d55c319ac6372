package com.quanoria.android.apps.ads.lib.android.helpers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import app.ads.result.ActivitySuccessResult;
import app.ads.result.AdErrorOutcome;
import app.ads.result.AdFormatProvider;
import app.ads.result.AdResult;
import com.quanoria.android.apps.ads.lib.android.data.AdFormat;
import com.quanoria.android.apps.ads.lib.android.dialog.LoadingDialogManager;
import failures.AdFailure;
import kn.g_2;
import x5.c0_2;
import app.trips.o_2;

import java.lang.ref.WeakReference;

/**
 * Tracks one ad request: its format, the completion callback and the requesting activity. The
 * activity is held weakly so the session never keeps it alive. At most one session is stored in
 * current.
 */
public final class AdSession {
    public static AdSession current;
    public final AdFormat adFormat;
    public final jn.a_2 completion;
    public final WeakReference activityRef;

    public AdSession(AdFormat adFormat, c0_2 lifecycleManager, jn.a_2 completion) {
        this.adFormat = adFormat;
        this.completion = completion;
        this.activityRef = new WeakReference<>(lifecycleManager);
    }

    public final boolean matchesType(AdFormatProvider adType) {
        return adType.getFormat() == adFormat;
    }

    /**
     * Ads are re-enabled, the loader hidden and current cleared even when the activity is gone.
     * Only the scoped step needs a live activity.
     */
    public final void clear() {
        c0_2 activityScope;
        if (isActivityReady() && (activityScope = (c0_2) activityRef.get()) != null) {
            o_2.y(g_2.p(activityScope), null, null, new CompletionHolderImpl$clear$1$1(activityScope, this, null), 3);
        }
        AdvertHelper.adsDisabled = false;
        LoadingDialogManager.instance.hide();
        current = null;
    }

    /**
     * Returns null when the format differs, so callers can tell "not this session" apart from a
     * failure.
     */
    public final AdResult checkState(AdFormatProvider adType) {
        if (!matchesType(adType)) {
            return null;
        }
        c0_2 activity = (c0_2) activityRef.get();
        if (activity == null) {
            return failure("Previous activity lost reference");
        }
        c0_2 lifecycleManager = AdvertHelper.getLifecycleManager();
        // The ad must appear in the same activity that requested it.
        if (!gi.a_2.g(lifecycleManager, activity)) {
            return failure("Current activity changed (Previous - " + activity + ", Current - " + lifecycleManager + ")");
        }
        Lifecycle.State state = activity.a.d;
        if (state.isAtLeast(Lifecycle.State.STARTED)) {
            return new ActivitySuccessResult(activity);
        }
        return failure("Activity has to be at least STARTED (Current state - " + state + ")");
    }

    public static AdErrorOutcome failure(String str) {
        AdFailure error = AdvertHelper.createError(str);
        return new AdErrorOutcome(error);
    }

    /**
     * CREATED is enough for clearing, while checkState requires STARTED before showing.
     */
    public final boolean isActivityReady() {
        c0_2 activity = (c0_2) activityRef.get();
        if (activity != null) {
            LifecycleRegistry registry = activity.a;
            if (registry != null) {
                Lifecycle.State state = registry.d;
                if (state != null && state.isAtLeast(Lifecycle.State.CREATED)) {
                    return true;
                }
            }
        }
        return false;
    }
}
