package com.quanoria.android.apps.base.ui.lib.android.fragment;

import androidx.lifecycle.e_2;
import androidx.lifecycle.v_2;

import java.util.LinkedHashMap;

import helpers.MeasureFormatter;

import v4.LifecycleActivity;

import coroutines.CancellableTask;
import dispatch.TaskJob;

import androidx.fragment.app.FragmentActivity;

import app.trips.CoroutineBuilders;

/**
 * Applies orientation modes to one activity and follows that activity's lifecycle.
 */
public final class OrientationManager implements e_2 {
    // Managers by activity; an entry is removed when its activity is destroyed
    public static final LinkedHashMap managers = new LinkedHashMap<>();
    public TaskJob job;
    public final FragmentActivity activity;

    public OrientationManager(FragmentActivity billingActivity) {
        this.activity = billingActivity;
        // Observing the lifecycle lets onDestroy drop this manager from the shared map.
        billingActivity.lifecycle.addObserver(this);
    }

    public final void updateOrientation(OrientationMode orientationMode) {
        // The previous request is cancelled, so after quick resume and destroy sequences only the
        // latest mode is applied.
        CancellableTask job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        this.job = CoroutineBuilders.launch(MeasureFormatter.lifecycleScope(this.activity), null, null, new OrientationManagerImpl$updateOrientation$1(this, orientationMode, null), 3);
    }

    @Override
    public final void onDestroy(v_2 owner) {
        CancellableTask job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        LifecycleActivity host = this.activity;
        // Without this removal the map would keep the destroyed activity, and its manager would
        // stay reachable.
        managers.remove(host);
        host.lifecycle.removeObserver(this);
    }
}
