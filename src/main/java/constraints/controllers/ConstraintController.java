package constraints.controllers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import constraints.ConstraintsListener;
import constraints.ConstraintsWatcher;

import logging.Logger;

import model.WorkSpecification;

import trackers.StateTracker;

/**
 * Base class for constraint controllers: keeps the ids of the work specs that
 * depend on a constraint and reports the constraint's state to a callback.
 */
public abstract class ConstraintController {

    public final StateTracker tracker;

    /**
     * Last state copied from the tracker. It stays null until this controller first registers.
     */
    public Object state;
    public ConstraintUpdateCallback callback;

    /**
     * Ids of work specs that need this constraint, rebuilt by each setWorkSpecs call.
     */
    public final ArrayList matchingWorkSpecIds = new ArrayList<>();

    public ConstraintController(StateTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Notifies all work matching {@link #matchingWorkSpecIds} of constraint state changes.
     *
     * @param newState The new constraint state.
     */
    public final void notifyCallback(ConstraintUpdateCallback constraintCallback, Object newState) {
        // Nothing is reported while no work depends on this constraint or no callback is set.
        if (!matchingWorkSpecIds.isEmpty() && constraintCallback != null) {
            // A null state is reported as not met, the same as a constrained one.
            if (newState != null && !isConstrained(newState)) {
                // The callback must be a ConstraintsWatcher, or the cast throws.
                ConstraintsWatcher constraintsCallback =
                        (ConstraintsWatcher) constraintCallback;
                ArrayList workSpecIds = matchingWorkSpecIds;
                synchronized (constraintsCallback.lock){
                    ArrayList arrayList = new ArrayList();
                    Iterator iterator = workSpecIds.iterator();
                    while (iterator.hasNext()) {
                        String next = (String) iterator.next();
                        // Only ids whose constraints are all met are passed on, not every matching
                        // id.
                        if (constraintsCallback.allConstraintsMet(next)) {
                            Logger.get().debug(ConstraintsWatcher.TAG, String.format("Constraints met for %s", next));
                            arrayList.add(next);
                        }
                    }
                    ConstraintsListener listener =
                            constraintsCallback.listener;
                    if (listener != null) {
                        listener.onAllMet(arrayList);
                    }
                }
            } else {
                ConstraintsWatcher constraintsCallback = (ConstraintsWatcher) constraintCallback;
                ArrayList workSpecIds = matchingWorkSpecIds;
                synchronized (constraintsCallback.lock){
                    ConstraintsListener listener = constraintsCallback.listener;
                    if (listener != null) {
                        // When not met, every matching id is reported, with no check of other
                        // constraints.
                        listener.onNotMet(workSpecIds);
                    }
                }
            }
        }
    }

    /**
     * Associates a list {@link WorkSpecification}s with this controller.
     * Controllers will only receive updates for {@link WorkSpecification}s they subscribe to.
     *
     * @param workSpecs The list of {@link WorkSpecification}s to receive updates.
     */
    public final void setWorkSpecs(Collection workSpecs) {
        // Passing an empty collection leaves the list empty and unregisters this controller.
        matchingWorkSpecIds.clear();
        for (WorkSpecification workSpec : (Collection<WorkSpecification>) workSpecs) {
            if (hasConstraint(workSpec)) {
                matchingWorkSpecIds.add(workSpec.id);
            }
        }

        if (matchingWorkSpecIds.isEmpty()) {
            // Unregister from the tracker; tracking stops with the last listener.
            synchronized (tracker.lock) {
                // Tracking stops only if this controller was registered and its removal empties
                // the list.
                if (tracker.listeners.remove(this) && tracker.listeners.isEmpty()) {
                    tracker.stopTracking();
                }
            }
        } else {
            // Register with the tracker; tracking starts with the first listener.
            synchronized (tracker.lock) {
                // This block runs only when add reports a change.
                if (tracker.listeners.add(this)) {
                    if (tracker.listeners.size() == 1) {
                        // The initial state is read before tracking starts, so the first listener
                        // sees a value.
                        tracker.currentState = tracker.getInitialState();
                        Logger.get().debug(StateTracker.TAG,
                                String.format("%s: initial state = %s", tracker.getClass().getSimpleName(), tracker.currentState));
                        tracker.startTracking();
                    }
                    state = tracker.currentState;
                    // A newly registered controller is notified here under the tracker lock, and
                    // again below.
                    notifyCallback(callback, state);
                }
            }
        }

        // After unregistering the id list is empty, so this returns without reporting.
        notifyCallback(callback, state);
    }

    /**
     * @param workSpec that is being tested for constraint algorithm.
     * @return {@code true} if the module cares about the input {@link WorkSpecification}.
     */
    public abstract boolean hasConstraint(WorkSpecification workSpec);

    /**
     * @param value The new state of the constraint.
     * @return {@code true} if the constraint is not met, {@code false} otherwise.
     */
    public abstract boolean isConstrained(Object value);
}
