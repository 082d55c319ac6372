package com.quanoria.android.apps.base.ui.lib.android.dialog;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.x_2;

import callbacks.LambdaGroup;
import jn.e_2;
import x5.c0_2;
import x5.j0_2;
import x5.l0_2;
import x5.q0_2;

public abstract class FragmentResultHelper {
    public static void setFragmentResultListener(@NonNull c0_2 receiver, @NonNull String requestKey, @NonNull e_2 listener) {
        q0_2 fragmentManager = receiver.v();
        LambdaGroup resultListener = new LambdaGroup(listener, 12);
        x_2 lifecycleOwner = receiver.a;
        // A destroyed owner gets nothing: the call returns without registering and without
        // logging.
        if (lifecycleOwner.d == Lifecycle.State.DESTROYED) {
            return;
        }
        j0_2 observer = new j0_2(fragmentManager, requestKey, resultListener, lifecycleOwner);
        l0_2 flm = new l0_2(lifecycleOwner, resultListener, observer);
        // Only one entry is kept per requestKey; a later call replaces the earlier one.
        l0_2 existing = (l0_2) fragmentManager.m.put(
            requestKey,
            flm
        );
        // The call on the earlier entry runs only when a replacement happened.
        if (existing != null) {
            existing.a.c(existing.c);
        }
        if (androidx.fragment.app.g_2.N(2)) {
            Log.v(
                "FragmentManager",
                "Setting " + "FragmentResultListener" + " with key " + requestKey + " lifecycleOwner " + lifecycleOwner + " and listener " + resultListener
            );
        }
        // The observer is attached last, after the map already holds the new entry.
        lifecycleOwner.a(observer);
    }

}
