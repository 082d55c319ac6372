/*
 * Decides for work that asks for a not-roaming network whether the shared network tracker's state
 * meets it. The constraint is met only while the device is connected and not roaming, so a
 * connected roaming network and a disconnected one both count as constrained.
 */
package constraints.controllers;

import android.content.Context;

import androidx.work.NetworkType;

import constraints.NetworkStatus;

import logging.Logger;

import model.WorkSpecification;

import tasks.BackgroundExecutor;

import trackers.LayoutVisitor;
import trackers.NetworkTracker;

/**
 * Constraint Controller that tracks if the device is on not roaming
 */
public final class NotRoamingController extends ConstraintController {

    static {
        Logger.tagWithPrefix("NetworkNotRoamingCtrlr");
    }

    /**
     * Shares the single network tracker with the other network controllers.
     */
    public NotRoamingController(Context context, BackgroundExecutor taskExecutor) {
        super((NetworkTracker) LayoutVisitor.getInstance(context, taskExecutor).networkTracker);
    }

    @Override
    public boolean hasConstraint(WorkSpecification workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean isConstrained(Object state) {
        NetworkStatus value = (NetworkStatus) state;
        return !value.connected || !value.notRoaming;
    }
}
