/*
 * Immutable pairing of a title with a list of entries, compared and hashed by both fields, so two
 * summaries match when their titles and list contents match.
 */
package app.summary2;

import util.Checks;

import java.util.ArrayList;
import java.util.List;

public final class YearSummary {
    public final String title;
    public final List data;

    public YearSummary(String title, ArrayList data) {
        // hashCode dereferences both title and data, so data must also be non-null before the
        // summary is hashed.
        Checks.checkNotNull(title, "title");
        this.title = title;
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof YearSummary)) {
            return false;
        } else {
            YearSummary that = (YearSummary) other;
            if (!Checks.areEqual(this.title, that.title)) {
                return false;
            } else {
                return Checks.areEqual(this.data, that.data);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Title hash times 31 plus the list hash; an empty list hashes to 1, so title "a" with no
        // entries gives 97*31+1 = 3008.
        return this.title.hashCode() * 31 + this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "YearSummaryUI(title=" + this.title + ", data=" + this.data + ")";
    }
}
