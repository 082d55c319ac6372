/*
 * Sets a boolean state flow from coroutines in a given scope, keeping only the latest job: each
 * scheduleJob call cancels the previous job if it is still active and launches a new one that runs
 * DelayedBoolChangerScheduleJobKt.scheduleJob with the value. So a quick true followed by false
 * leaves only the false job running.
 */
package com.quanoria.android.apps.base.ui.lib.android.fragment;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.trips.CoroutineBuilders;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;



public final class DelayedBoolChanger {
    /**
     * The most recently launched job; null until the first call.
     */
    public Job job;
    public int scheduleCount;
    public final CoroutineScope scope;
    public final long delayMs;
    public final MutableStateFlow target;

    public DelayedBoolChanger(CoroutineScope scope, long delayMs, MutableStateFlow target) {
        this.scope = scope;
        this.delayMs = delayMs;
        this.target = target;
    }

    // Cancels a still running job before scheduling the new value
    public final void scheduleJob(boolean value) {
        Job running = this.job;
        boolean active = false;
        if (running != null) {
            active = running.isActive();
        }
        if (active) {
            Job job = this.job;
            if (job != null) {
                job.cancel(null);
            }
        }
        this.job = CoroutineBuilders.launch(this.scope, null, null, (Function2) (scope, continuation) -> DelayedBoolChangerScheduleJobKt.scheduleJob(this, value, (Continuation) continuation), 3);
    }
}
