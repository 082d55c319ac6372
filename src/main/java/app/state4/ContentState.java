/*
 * UI state carrying a loaded MonthSummary. Two instances are equal when their summaries are equal.
 */
package app.state4;

import summary.MonthSummary;

public final class ContentState implements UiState {
    public final MonthSummary data;

    public ContentState(MonthSummary monthSummary) {
        this.data = monthSummary;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ContentState)) return false;
        ContentState that = (ContentState) other;
        return java.util.Objects.equals(this.data, that.data);
    }

    public final int hashCode() {
        // Requires non-null data: a null summary throws NullPointerException here.
        return this.data.hashCode();
    }

    public final String toString() {
        return "Content(data=" + this.data + ")";
    }
}
