/*
 * Serves one of five device constraints through a single controller type, selected by an integer
 * kind: charging, battery not low, network connected, network unmetered or storage not low. The
 * constructor picks the matching shared tracker, hasConstraint picks the work spec flag, and
 * isConstrained routes the tracker state to a boolean or a network check. All three switch on the
 * same kind.
 */
package constraints.controllers;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import constraints.NetworkStatus;

import model.WorkSpecification;

import tasks.BackgroundExecutor;

import trackers.BatteryNotLowTracker;
import trackers.ChargingTracker;
import trackers.LayoutVisitor;
import trackers.NetworkTracker;
import trackers.StateTracker;
import trackers.StorageNotLowTracker;

/**
 * Constraint controller that tracks one constraint, picked by {@code kind}:
 *
 * <ul>
 *     <li>0: charging</li>
 *     <li>1: battery not low</li>
 *     <li>2: network connected</li>
 *     <li>3: network unmetered</li>
 *     <li>4: storage not low</li>
 * </ul>
 */
public final class MultiConstraintController extends ConstraintController {

    public final int kind;

    public MultiConstraintController(Context context, BackgroundExecutor taskExecutor, int kind) {
        super(trackerFor(context, taskExecutor, kind));
        this.kind = kind;
    }

    /**
     * This is static because the kind field cannot be read before super() returns. Kinds 2 and 3
     * share the network tracker, and any kind outside 1 to 4 falls through to the charging
     * tracker.
     */
    private static StateTracker trackerFor(Context context, BackgroundExecutor taskExecutor, int kind) {
        switch (kind) {
            case 1:
                return (BatteryNotLowTracker) LayoutVisitor.getInstance(context, taskExecutor).batteryNotLowTracker;
            case 2:
                return (NetworkTracker) LayoutVisitor.getInstance(context, taskExecutor).networkTracker;
            case 3:
                return (NetworkTracker) LayoutVisitor.getInstance(context, taskExecutor).networkTracker;
            case 4:
                return (StorageNotLowTracker) LayoutVisitor.getInstance(context, taskExecutor).storageNotLowTracker;
            default:
                return (ChargingTracker) LayoutVisitor.getInstance(context, taskExecutor).chargingTracker;
        }
    }

    @Override
    public boolean hasConstraint(WorkSpecification workSpec) {
        switch (kind) {
            case 0:
                return workSpec.constraints.requiresCharging;
            case 1:
                return workSpec.constraints.requiresBatteryNotLow;
            case 2:
                return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED;
            // From API 30 on, work that asks for a temporarily unmetered network also matches, so
            // this controller covers both network types there. Below API 30 only UNMETERED
            // matches.
            case 3: {
                NetworkType networkType = workSpec.constraints.requiredNetworkType;
                return networkType == NetworkType.UNMETERED
                        || (Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED);
            }
            default:
                return workSpec.constraints.requiresStorageNotLow;
        }
    }

    @Override
    public boolean isConstrained(Object value) {
        // Kinds 0, 1 and 4 expect a Boolean state and kinds 2 and 3 expect a NetworkStatus. A
        // state of the other type makes the cast throw ClassCastException.
        switch (kind) {
            case 0:
                return isBooleanConstrained((Boolean) value);
            case 1:
                return isBooleanConstrained((Boolean) value);
            case 2:
                return isNetworkConstrained((NetworkStatus) value);
            case 3:
                return isNetworkConstrained((NetworkStatus) value);
            default:
                return isBooleanConstrained((Boolean) value);
        }
    }

    /**
     * The constraint holds back work when the tracked flag is false. A null value would throw
     * NullPointerException on unboxing, but the base class calls isConstrained only with a
     * non-null state.
     */
    public final boolean isBooleanConstrained(Boolean value) {
        return !value;
    }

    public final boolean isNetworkConstrained(NetworkStatus value) {
        switch (kind) {
            // For plain connectivity, API 26 and up also require the network to be validated, so a
            // connected but unvalidated network counts as constrained. Older APIs check the
            // connection only.
            case 2:
                if (Build.VERSION.SDK_INT >= 26) {
                    if (!value.connected || !value.validated) {
                        return true;
                    }
                    return false;
                } else if (!value.connected) {
                    return true;
                } else {
                    return false;
                }
            // Kind 3 is met only when the network is connected and not metered. For example, a
            // connected metered network is constrained.
            default:
                if (!value.connected || value.metered) {
                    return true;
                }
                return false;
        }
    }
}
