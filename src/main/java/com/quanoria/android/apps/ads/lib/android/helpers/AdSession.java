/*
 * Tracks one pending ad show: its format, the activity it was requested from and a completion
 * callback. The activity is held weakly, so a session does not keep it alive. checkState handles a
 * matching format by checking that the activity still exists, is still the one AdvertHelper
 * reports and is at least STARTED. It then returns a success wrapping that activity or an error
 * outcome. clear re-enables ads, hides the loading indicator and drops the shared current session.
 */
package com.quanoria.android.apps.ads.lib.android.helpers;

import androidx.lifecycle.Lifecycle;

import app.ads.result.ActivitySuccessResult;
import app.ads.result.AdErrorOutcome;
import app.ads.result.AdFormatProvider;
import app.ads.result.AdResult;
import com.quanoria.android.apps.ads.lib.android.data.AdFormat;
import com.quanoria.android.apps.ads.lib.android.dialog.LoadingDialogManager;
import com.google.android.gms.ads.AdError;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.fragment.app.FragmentActivity;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.trips.CoroutineBuilders;

import java.lang.ref.WeakReference;

public final class AdSession {
    /**
     * The session in progress; clear sets it back to null.
     */
    public static AdSession current;
    public final AdFormat adFormat;
    public final Function0 completion;
    public final WeakReference activityRef;

    public AdSession(AdFormat adFormat, FragmentActivity lifecycleManager, Function0 completion) {
        this.adFormat = adFormat;
        this.completion = completion;
        this.activityRef = new WeakReference<>(lifecycleManager);
    }

    /**
     * Compares enum constants by identity, so only the exact same format matches.
     */
    public final boolean matchesType(AdFormatProvider adType) {
        return adType.getFormat() == adFormat;
    }

    public final void clear() {
        FragmentActivity activityScope;
        // clearWhenStarted is launched only while the activity is still referenced and at least
        // CREATED; the resets below run in every case.
        if (isActivityReady() && (activityScope = (FragmentActivity) activityRef.get()) != null) {
            CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(activityScope), null, null, (Function2) (scope, continuation) -> ClearWhenStartedKt.clearWhenStarted(activityScope, this, (Continuation) continuation), 3);
        }
        AdvertHelper.adsDisabled = false;
        LoadingDialogManager.instance.hide();
        current = null;
    }

    /**
     * This returns null rather than an error when the format differs, so callers can tell a
     * session for another format apart from a failed check.
     */
    public final AdResult checkState(AdFormatProvider adType) {
        if (!matchesType(adType)) {
            return null;
        }
        FragmentActivity activity = (FragmentActivity) activityRef.get();
        if (activity == null) {
            return failure("Previous activity lost reference");
        }
        FragmentActivity lifecycleManager = AdvertHelper.getLifecycleManager();
        if (!gi.a_2.g(lifecycleManager, activity)) {
            return failure("Current activity changed (Previous - " + activity + ", Current - " + lifecycleManager + ")");
        }
        Lifecycle.State state = activity.getLifecycle().getCurrentState();
        // STARTED and RESUMED pass; an activity that is only CREATED fails, with its state shown
        // in the message.
        if (state.isAtLeast(Lifecycle.State.STARTED)) {
            return new ActivitySuccessResult(activity);
        }
        return failure("Activity has to be at least STARTED (Current state - " + state + ")");
    }

    public static AdErrorOutcome failure(String str) {
        AdError error = AdvertHelper.createError(str);
        return new AdErrorOutcome(error);
    }

    /**
     * This uses CREATED, a lower bar than the STARTED that checkState requires; a lost reference,
     * INITIALIZED or DESTROYED gives false.
     */
    public final boolean isActivityReady() {
        FragmentActivity activity = (FragmentActivity) activityRef.get();
        if (activity != null) {
            Lifecycle registry = activity.getLifecycle();
            if (registry != null) {
                Lifecycle.State state = registry.getCurrentState();
                if (state != null && state.isAtLeast(Lifecycle.State.CREATED)) {
                    return true;
                }
            }
        }
        return false;
    }
}
