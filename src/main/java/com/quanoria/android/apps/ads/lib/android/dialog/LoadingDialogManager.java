/*
 * Manages the single ad-loading indicator from one shared instance. show cancels any earlier
 * timeout job, starts runAfterLoadTimeout for the given load task and shows a loader tagged
 * "AdLoader" with the loading-ad text. hide cancels that job and hands hiding to
 * hideLoaderWhenStarted on the activity AdvertHelper currently reports. At most one timeout job is
 * kept at a time.
 */
package com.quanoria.android.apps.ads.lib.android.dialog;

import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.base.ui.lib.android.dialog.LoadingDialog;
import com.quanoria.android.apps.skipal.R;

import app.tasks.AdLoadTask;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.Job;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.fragment.app.FragmentActivity;
import app.trips.CoroutineBuilders;

import java.util.LinkedHashSet;

public final class LoadingDialogManager {
    public static final LoadingDialogManager instance = new LoadingDialogManager();
    /**
     * Timeout job from the latest show call; it is null before any show and after hide.
     */
    public Job job;

    public final void hide() {
        Job currentJob = this.job;
        if (currentJob != null) {
            currentJob.cancel(null);
        }
        this.job = null;
        FragmentActivity lifecycleManager = AdvertHelper.getLifecycleManager();
        if (lifecycleManager != null) {
            // This uses whichever activity is current now, which can differ from the one given to
            // show; with no current activity, nothing is launched here.
            CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleManager), null, null, (Function2) (scope, continuation) -> HideLoaderWhenStartedKt.hideLoaderWhenStarted(lifecycleManager, (Continuation) continuation), 3);
        }
    }

    public final void show(FragmentActivity activity, AdLoadTask adLoadTask) {
        Job currentJob = this.job;
        if (currentJob != null) {
            currentJob.cancel(null);
        }
        this.job = null;
        // The job runs in the activity's lifecycle scope, so it is also cancelled when that
        // activity is destroyed.
        this.job = CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null, (Function2) (scope, continuation) -> RunAfterLoadTimeoutKt.runAfterLoadTimeout(adLoadTask, (Continuation) continuation), 3);
        LinkedHashSet tags = LoadingDialog.shownTags;
        String string = activity.getString(R.string.loadingAd);
        LoadingDialog.showLoader(activity, "AdLoader", string);
    }
}
