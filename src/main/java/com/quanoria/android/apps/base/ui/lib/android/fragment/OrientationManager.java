/*
 * Applies an OrientationMode to one activity; callers keep one manager per activity in the static
 * managers map. Each updateOrientation call cancels the previous job and runs the new update in
 * the activity's lifecycle scope, so only the latest mode takes effect. When the activity is
 * destroyed, the manager cancels its job, removes its map entry and stops observing.
 */
package com.quanoria.android.apps.base.ui.lib.android.fragment;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedHashMap;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

import androidx.fragment.app.FragmentActivity;

import app.trips.CoroutineBuilders;

public final class OrientationManager implements DefaultLifecycleObserver {
    // Managers by activity; an entry is removed when its activity is destroyed
    public static final LinkedHashMap managers = new LinkedHashMap<>();
    public Job job;
    public final FragmentActivity activity;

    public OrientationManager(FragmentActivity billingActivity) {
        this.activity = billingActivity;
        // Lifecycle observers must be added on the main thread; the manager does not add itself to
        // managers.
        billingActivity.getLifecycle().addObserver(this);
    }

    public final void updateOrientation(OrientationMode orientationMode) {
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        this.job = CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), null, null, (Function2) (scope, continuation) -> UpdateOrientationKt.updateOrientation(this, orientationMode, (Continuation) continuation), 3);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        FragmentActivity host = this.activity;
        managers.remove(host);
        host.getLifecycle().removeObserver(this);
    }
}
