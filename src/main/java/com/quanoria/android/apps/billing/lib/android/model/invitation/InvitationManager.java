/*
 * Sets up a CallFrequencyLimiter store named "BillingInvitation" through the global lifecycle
 * manager, using two durations in days, a count of 3 and a true flag. show passes the activity and
 * the finished flag to InvitationManagerImpl$showInvitation$1$1, which is then handed to o_2.y.
 */
package com.quanoria.android.apps.billing.lib.android.model.invitation;

import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl;

import kn.g_2;

import kotlin.time.DurationUnit;

import app.prompt.CallFrequencyLimiter;

import x5.c0_2;

import app.trips.o_2;

public final class InvitationManager {
    public final CallFrequencyLimiter invitationStore;

    public InvitationManager() {
        LifecycleManagerImpl lifecycleManager = LifecycleManagerImpl.instance;
        // Building this manager needs LifecycleManagerImpl.instance to be set already, or it
        // throws.
        if (lifecycleManager == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        DurationUnit unit = DurationUnit.DAYS;
        // Both durations are given in DAYS. The 2-day value is passed first to createStore, and
        // the 1-day value is passed fourth, after the count 3.
        long interval = gi.a_2.T(2L, unit);
        long cooldown = gi.a_2.T(1L, unit);
        this.invitationStore = lifecycleManager.createStore("BillingInvitation", new un.a_2(interval), 3, new un.a_2(cooldown), true);
    }

    public final void show(c0_2 activity, boolean activityIsFinished) {
        gi.a_2.n(activity, "activity");

        o_2.y(g_2.p(activity), null, null, new InvitationManagerImpl$showInvitation$1$1(activity, activity, activityIsFinished, null), 3);
    }
}
