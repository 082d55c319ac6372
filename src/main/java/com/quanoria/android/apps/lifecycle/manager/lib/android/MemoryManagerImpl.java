/*
 * Tracks low-memory cleanups for a lifecycle owner. checkLowMemory measures the share of heap
 * still available. When that share is below a fifth and the previous cleanup is old enough, it
 * records a new lastCleanup time, which LifecycleManagerImpl reads through getLastCleanupTime. On
 * each start of the owner, when listeners exist and no loop is tracked, a coroutine in the owner's
 * lifecycle scope runs loopLowMemoryIfNeeded.
 */
package com.quanoria.android.apps.lifecycle.manager.lib.android;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import duration.DurationUtils;

import kotlinx.datetime.Instant;

import java.time.Clock;
import java.util.Iterator;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.time.DurationUnit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class MemoryManagerImpl implements DefaultLifecycleObserver {
    public final LifecycleOwner lifecycleOwner;
    public final Set listeners;
    public Instant lastCleanup;
    /**
     * While this holds a job, onStart launches no second loop. The job's completion handler resets
     * it.
     */
    public Job loopJob;

    public MemoryManagerImpl(LifecycleOwner lifecycleOwner) {
        gi.a_2.n(lifecycleOwner, "lifecycleOwner");
        this.lifecycleOwner = lifecycleOwner;
        listeners = new java.util.LinkedHashSet();
        // Registering here makes onStart fire on every start of the owner.
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    public final void checkLowMemory() {
        Runtime runtime = Runtime.getRuntime();
        gi.a_2.l(runtime, "getRuntime(...)");
        long totalMemory = runtime.totalMemory();
        long freeMemory = runtime.freeMemory();
        long maxMemory = runtime.maxMemory();
        int noCleanup = 0;
        int cleanupDue = 1;
        // Returns early unless available heap divided by max is below 0.2. For example, max 100
        // MB, total 90 MB and free 5 MB give 85 MB used, 15 MB available and a ratio of 0.15, so
        // the check continues.
        if (((double) (maxMemory - (totalMemory - freeMemory)) / maxMemory < 0.2 ? 1 : 0) == 0) {
            return;
        }
        Instant lastCleanup = this.lastCleanup;
        if (lastCleanup != null) {
            Instant.Companion.getClass();
            java.time.Instant instant = Clock.systemUTC().instant();
            gi.a_2.l(instant, "instant(...)");
            long elapsed = DurationUtils.between(lastCleanup, new Instant(instant));
            // With no earlier cleanup, cleanupDue stays 1. Otherwise, the time between lastCleanup
            // and now, with its sign dropped, must compare greater than the threshold passed to
            // DurationUtils.compare.
            cleanupDue = DurationUtils.compare(DurationUtils.isNegative(elapsed) ? DurationUtils.unaryMinus(elapsed) : elapsed, gi.a_2.S(10, DurationUnit.SECONDS)) > 0 ? 1 : noCleanup;
        }
        if (cleanupDue == 0) {
            return;
        }
        Instant.Companion.getClass();
        java.time.Instant instant = Clock.systemUTC().instant();
        gi.a_2.l(instant, "instant(...)");
        // The new timestamp is stored before the listeners are visited.
        this.lastCleanup = new Instant(instant);
        Iterator iterator = listeners.iterator();
        if (iterator.hasNext()) {
            iterator.next();
            throw null;
        }
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        gi.a_2.n(owner, "owner");
        if (loopJob == null && !listeners.isEmpty()) {
            Job job = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> LoopLowMemoryIfNeededKt.loopLowMemoryIfNeeded(this, continuation));
            // Once the loop has ended, a later start may launch it again.
            job.invokeOnCompletion(cause -> {
                loopJob = null;
                return Unit.INSTANCE;
            });
            loopJob = job;
        }
    }
}
