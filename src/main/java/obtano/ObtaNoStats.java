/*
 * Immutable value that holds max speed, average speed and distance as kotlin Pairs, plus the time
 * as a String. equals compares the four fields in declaration order and stops at the first
 * mismatch, and hashCode folds them with multiplier 31.
 */
package obtano;

import kotlin.Pair;

import formatting.Formatter;

import checks.Preconditions;

public final class ObtaNoStats {

    /**
     * equals and hashCode rely on the Pair's own equals and hashCode, which cover both elements of
     * the pair.
     */
    public final Pair maxSpeed;
    public final Pair avgSpeed;
    public final String time;
    public final Pair distance;



    public ObtaNoStats(Pair maxSpeed, Pair avgSpeed, String time, Pair distance) {

        this.maxSpeed = maxSpeed;
        this.avgSpeed = avgSpeed;
        this.time = time;
        this.distance = distance;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ObtaNoStats)) {
            return false;
        } else {
            ObtaNoStats that = (ObtaNoStats)obj;
            if (!Preconditions.areEqual(this.maxSpeed, that.maxSpeed)) {
                return false;

            } else if (!Preconditions.areEqual(this.avgSpeed, that.avgSpeed)) {
                return false;
            } else if (!Preconditions.areEqual(this.time, that.time)) {
                return false;
            } else {
                return Preconditions.areEqual(this.distance, that.distance);
            }
        }
    }

    @Override
    public final int hashCode() {
        // hashCode calls hashCode on maxSpeed, avgSpeed and distance directly, so hashing needs
        // all three to be non-null, even though equals goes through Preconditions.areEqual.
        int result = this.maxSpeed.hashCode() * 31;
        result = (this.avgSpeed.hashCode() + result) * 31;
        // time, the running result and 31 are passed to Formatter.combineHash; distance is then
        // added last without a further multiply.
        result = Formatter.combineHash(this.time, result, 31);
        return this.distance.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "ObtaNoUI(maxSpeed=" + this.maxSpeed + ", avgSpeed=" + this.avgSpeed + ", time=" + this.time + ", distance=" + this.distance + ")";
    }
}
