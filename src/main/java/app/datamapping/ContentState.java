/*
 * UI state that shows a list of activities. The list is stored as given, without copying, so later
 * changes to it also change equals and hashCode. Both depend only on the list. equals tolerates a
 * null list, but hashCode then throws NullPointerException.
 */
package app.datamapping;

import java.util.ArrayList;
import java.util.List;

public final class ContentState implements UiState {
    public final List activities;

    /**
     * @param activities the list of activities
     */
    public ContentState(ArrayList activities) {
        this.activities = activities;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ContentState)) return false;
        ContentState that = (ContentState) other;
        return java.util.Objects.equals(this.activities, that.activities);
    }

    @Override
    public final int hashCode() {
        return this.activities.hashCode();
    }

    @Override
    public final String toString() {
        return "Content(activities=" + this.activities + ")";
    }
}
