/*
 * Holds the activity-list filter selection, a list of activity types and a time span, and reports
 * whether that selection narrows the list at all.
 */
package app.activitylist.model;

import app.trip.ui.TripCardDefaults;

import filters.AllTimeSpan;
import filters.TimeSpan;

import checks.Preconditions;

import java.util.List;

public final class FiltersUI {
    public final List activityTypes;
    public TimeSpan timeSpan;

    public FiltersUI(List list, TimeSpan timeSpan) {
        Preconditions.checkNotNullParameter(list, "activityTypes");
        Preconditions.checkNotNullParameter(timeSpan, "timeSpan");
        this.activityTypes = list;
        this.timeSpan = timeSpan;
    }

    public final boolean hasActiveFilters() {
        // Filters count as inactive only when the list has as many entries as
        // supportedActivityTypes and the span equals AllTimeSpan.INSTANCE. Only the count is
        // compared, not the elements themselves.
        if (this.activityTypes.size() == TripCardDefaults.supportedActivityTypes.size()) {
            if (Preconditions.areEqual(this.timeSpan, AllTimeSpan.INSTANCE)) {
                return false;
            }
        }
        return true;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FiltersUI)) return false;
        FiltersUI that = (FiltersUI) obj;
        return java.util.Objects.equals(this.activityTypes, that.activityTypes)
                && java.util.Objects.equals(this.timeSpan, that.timeSpan);
    }

    /**
     * timeSpan can be reassigned, so changing it changes both this hash and equality for an object
     * already in use.
     */
    public final int hashCode() {
        return this.timeSpan.hashCode() + this.activityTypes.hashCode() * 31;
    }

    public final String toString() {
        TimeSpan timeSpan = this.timeSpan;
        return "FiltersUI(activityTypes=" + this.activityTypes + ", timeSpan=" + timeSpan + ")";
    }
}
