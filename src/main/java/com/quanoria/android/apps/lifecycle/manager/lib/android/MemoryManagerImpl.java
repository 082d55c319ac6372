package com.quanoria.android.apps.lifecycle.manager.lib.android;

import androidx.lifecycle.e_2;
import androidx.lifecycle.n0_2;
import androidx.lifecycle.v_2;

import com.google.android.material.datepicker.d_2;

import fo.j_2;

import java.time.Clock;
import java.time.Instant;
import java.util.Iterator;
import java.util.Set;

import kn.g_2;

import kotlin.time.DurationUnit;

import dispatch.n1_2;

import app.trips.o_2;

/**
 * Tracks when low-memory cleanup last ran and runs a check loop while the process is started.
 */
public final class MemoryManagerImpl implements e_2 {
    public final v_2 lifecycleOwner;
    public final Set listeners;
    public j_2 lastCleanup;
    public n1_2 loopJob;

    public MemoryManagerImpl(n0_2 lifecycleOwner) {
        gi.a_2.n(lifecycleOwner, "lifecycleOwner");
        this.lifecycleOwner = lifecycleOwner;
        listeners = yp.e_2.x();
        lifecycleOwner.f.a(this);
    }

    public final void checkLowMemory() {
        Runtime runtime = Runtime.getRuntime();
        gi.a_2.l(runtime, "getRuntime(...)");
        long totalMemory = runtime.totalMemory();
        long freeMemory = runtime.freeMemory();
        long maxMemory = runtime.maxMemory();
        int noCleanup = 0;
        int cleanupDue = 1;
        // Memory counts as low when available memory is under 20% of max. For example, max 512 MB
        // with 430 MB used leaves 82 MB, about 16%, so the check goes on.
        if (((double) (maxMemory - (totalMemory - freeMemory)) / maxMemory < 0.2 ? 1 : 0) == 0) {
            return;
        }
        j_2 lastCleanup = this.lastCleanup;
        if (lastCleanup != null) {
            j_2.Companion.getClass();
            Instant instant = Clock.systemUTC().instant();
            gi.a_2.l(instant, "instant(...)");
            long elapsed = lastCleanup.a(new j_2(instant));
            // Cleanup is due only after more than 10 seconds since the last one. With no earlier
            // cleanup, it is always due.
            cleanupDue = un.a_2.c(un.a_2.k(elapsed) ? un.a_2.p(elapsed) : elapsed, gi.a_2.S(10, DurationUnit.SECONDS)) > 0 ? 1 : noCleanup;
        }
        if (cleanupDue == 0) {
            return;
        }
        j_2.Companion.getClass();
        Instant instant = Clock.systemUTC().instant();
        gi.a_2.l(instant, "instant(...)");
        // The timestamp is stored before listeners are reached.
        this.lastCleanup = new j_2(instant);
        Iterator iterator = listeners.iterator();
        if (iterator.hasNext()) {
            d_2.v(iterator.next());
            throw null;
        }
    }

    @Override
    public final void onStart(v_2 owner) {
        gi.a_2.n(owner, "owner");
        // The loop starts only when listeners exist and none is running. Keeping the job stops
        // later starts from launching a second loop.
        if (loopJob == null && !listeners.isEmpty()) {
            n1_2 job = o_2.y(g_2.p(lifecycleOwner), null, null, new MemoryManagerImpl$loopLowMemoryIfNeeded$1(this, null), 3);
            job.q(new sa.a_2(this, 13));
            loopJob = job;
        }
    }
}
