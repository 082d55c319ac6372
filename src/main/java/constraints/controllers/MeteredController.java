/*
 * Decides for work that asks for a metered network whether the shared network tracker's current
 * state meets that need. The base class registers this controller with the tracker once any work
 * spec passes hasConstraint, then calls isConstrained on each new state.
 */
package constraints.controllers;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import constraints.NetworkStatus;

import logging.Logger;

import model.WorkSpecification;

import tasks.BackgroundExecutor;

import trackers.LayoutVisitor;
import trackers.NetworkTracker;

/**
 * Constraint Controller that tracks if the device is on an unmetered connection.
 */
public final class MeteredController extends ConstraintController {

    public static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

    public MeteredController(Context context, BackgroundExecutor taskExecutor) {
        super((NetworkTracker) LayoutVisitor.getInstance(context, taskExecutor).networkTracker);
    }

    @Override
    public boolean hasConstraint(WorkSpecification workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED;
    }

    @Override
    public boolean isConstrained(Object state) {
        NetworkStatus value = (NetworkStatus) state;
        // Below API 26 metering is not checked, so the connection alone decides. From API 26 on,
        // the constraint is met only when the network is both connected and metered.
        if (Build.VERSION.SDK_INT < 26) {
            Logger.get().debug(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.");
            return !value.connected;
        } else if (!value.connected || !value.metered) {
            return true;
        }
        return false;
    }
}
