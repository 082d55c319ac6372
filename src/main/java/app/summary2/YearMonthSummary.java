/*
 * Immutable value holding a month label, a time string and a float percent, with equality and
 * hashing over all three fields so that equal summaries collapse together in sets and maps.
 */
package app.summary2;

import util.Checks;

public final class YearMonthSummary {
    public final String month;
    public final String time;
    public final float percent;

    public YearMonthSummary(String month, String time, float percent) {
        this.month = month;
        this.time = time;
        this.percent = percent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof YearMonthSummary)) {
            return false;
        } else {
            YearMonthSummary that = (YearMonthSummary) other;
            if (!Checks.areEqual(this.month, that.month)) {
                return false;
            } else if (!Checks.areEqual(this.time, that.time)) {
                return false;
            } else {
                // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f,
                // unlike the == operator.
                return Float.compare(this.percent, that.percent) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        // month and time are dereferenced here, so both must be non-null before hashing; e.g.
        // month "a" (97), time "b" (98) and percent 0.0f give (97*31+98)*31+0 = 96255.
        int result = this.month.hashCode();
        result = result * 31 + this.time.hashCode();
        return result * 31 + Float.hashCode(this.percent);
    }

    @Override
    public final String toString() {
        return "YearMonthSummaryUI(month=" + this.month + ", time=" + this.time + ", percent=" + this.percent + ")";
    }
}
