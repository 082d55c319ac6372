package com.quanoria.android.apps.ads.lib.android.dialog;

import com.facebook.appevents.j_2;
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.base.ui.lib.android.dialog.LoadingDialog;
import com.quanoria.android.apps.skipal.R;

import app.tasks.AdLoadTask;
import kn.g_2;
import dispatch.e1_2;
import dispatch.n1_2;
import x5.c0_2;
import app.trips.o_2;

import java.util.LinkedHashSet;

/**
 * One shared instance holds at most one job, the one started by the latest show call.
 */
public final class LoadingDialogManager {
    public static final LoadingDialogManager instance = new LoadingDialogManager();
    public n1_2 job;

    public final void hide() {
        // Cancels the running job first so it cannot act after the loader is hidden.
        e1_2 currentJob = this.job;
        if (currentJob != null) {
            currentJob.a(null);
        }
        this.job = null;
        c0_2 lifecycleManager = AdvertHelper.getLifecycleManager();
        // With no current activity nothing is dismissed on screen, but the job is still cancelled
        // and cleared.
        if (lifecycleManager != null) {
            o_2.y(g_2.p(lifecycleManager), null, null, new LoadingDialogManagerImpl$hideLoader$1$1(lifecycleManager, null), 3);
        }
    }

    public final void show(c0_2 activity, AdLoadTask adLoadTask) {
        // Cancelling the earlier job before starting a new one keeps only the latest load tracked.
        e1_2 currentJob = this.job;
        if (currentJob != null) {
            currentJob.a(null);
        }
        this.job = null;
        this.job = o_2.y(g_2.p(activity), null, null, new LoadingDialogManagerImpl$showLoader$1(adLoadTask, null), 3);
        LinkedHashSet tags = LoadingDialog.shownTags;
        String string = activity.getString(R.string.loadingAd);
        j_2.m(activity, "AdLoader", string);
    }
}
