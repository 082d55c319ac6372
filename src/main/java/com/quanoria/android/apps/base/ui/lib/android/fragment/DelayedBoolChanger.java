package com.quanoria.android.apps.base.ui.lib.android.fragment;

import kotlinx.coroutines.flow.p_2;

import app.trips.CoroutineBuilders;

import coroutines.CancellableTask;
import coroutines.TaskBase;
import dispatch.TaskJob;
import coroutines.TaskScope;

import flows.ObservableFlow;

import viewmodel.ViewModelScope;

/**
 * Writes a boolean to the target flow after a delay. Only the most recently scheduled value is
 * meant to land.
 */
public final class DelayedBoolChanger {
    public TaskJob job;
    public int scheduleCount;
    public final TaskScope scope;
    public final long delayMs;
    public final ObservableFlow target;

    public DelayedBoolChanger(ViewModelScope scope, long delayMs, p_2 target) {
        this.scope = scope;
        this.delayMs = delayMs;
        this.target = target;
    }

    // Cancels a still running job before scheduling the new value
    public final void scheduleJob(boolean value) {
        TaskBase running = this.job;
        // Only an active job is cancelled, so an older pending value does not overwrite the new
        // one. A finished job is simply replaced.
        boolean active = false;
        if (running != null) {
            active = running.isActive();
        }
        if (active) {
            CancellableTask job = this.job;
            if (job != null) {
                job.cancel(null);
            }
        }
        this.job = CoroutineBuilders.launch(this.scope, null, null, new DelayedBoolChanger$scheduleJob$1(this, value, null), 3);
    }
}
