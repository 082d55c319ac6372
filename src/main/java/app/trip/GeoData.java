/*
 * Immutable bundle of per-trip terrain statistics: start-point lists for downhill and uphill
 * stretches, their distances and times, vertical totals, a slope, and ride and lift counts. equals
 * compares every field in declaration order and returns on the first mismatch. hashCode folds the
 * same fields in the same order with the multiplier 31, so the two stay consistent. Any new field
 * has to be added to equals, hashCode and toString together.
 */
package app.trip;

import util.Checks;

import java.util.ArrayList;
import java.util.List;

public final class GeoData {

    /**
     * The constructor stores the very list passed in, and the list contents take part in equality
     * and hashing, so changing a list after the object is used as a map key changes its hash.
     */
    public final List downhillStartPoints;
    public final List uphillStartPoints;
    public final float downhillDistance;
    public final float uphillDistance;
    public final long downhillTime;
    public final long uphillTime;
    public final float skiVertical;
    public final float ascentVertical;
    public final double slope;
    public final int rides;
    public final int lifts;

    /**
     * Accepts ArrayList parameters but exposes them as List fields; no argument is null-checked,
     * yet hashCode dereferences both lists.
     */
    public GeoData(ArrayList downhillStartPoints, ArrayList uphillStartPoints, float downhillDistance, float uphillDistance, long downhillTime, long uphillTime, float skiVertical, float ascentVertical, double slope, int rides, int lifts) {
        this.downhillStartPoints = downhillStartPoints;
        this.uphillStartPoints = uphillStartPoints;
        this.downhillDistance = downhillDistance;
        this.uphillDistance = uphillDistance;
        this.downhillTime = downhillTime;
        this.uphillTime = uphillTime;
        this.skiVertical = skiVertical;
        this.ascentVertical = ascentVertical;
        this.slope = slope;
        this.rides = rides;
        this.lifts = lifts;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GeoData)) {
            return false;
        } else {
            GeoData that = (GeoData) other;
            if (!Checks.areEqual(this.downhillStartPoints, that.downhillStartPoints)) {
                return false;
            } else if (!Checks.areEqual(this.uphillStartPoints, that.uphillStartPoints)) {
                return false;
            } else if (Float.compare(this.downhillDistance, that.downhillDistance) != 0) {
                return false;
            } else if (Float.compare(this.uphillDistance, that.uphillDistance) != 0) {
                return false;
            } else if (this.downhillTime != that.downhillTime) {
                return false;
            } else if (this.uphillTime != that.uphillTime) {
                return false;
            } else if (Float.compare(this.skiVertical, that.skiVertical) != 0) {
                return false;
            } else if (Float.compare(this.ascentVertical, that.ascentVertical) != 0) {
                return false;
            } else if (Double.compare(this.slope, that.slope) != 0) {
                return false;
            } else if (this.rides != that.rides) {
                return false;
            } else {
                return this.lifts == that.lifts;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Two empty lists start the fold at 1*31+1 = 32 before the nine scalar fields are mixed
        // in; int overflow simply wraps, which is harmless for a hash.
        int result = this.downhillStartPoints.hashCode();
        result = result * 31 + this.uphillStartPoints.hashCode();
        result = result * 31 + Float.hashCode(this.downhillDistance);
        result = result * 31 + Float.hashCode(this.uphillDistance);
        // Long.hashCode XORs the high and low 32 bits, so a time of 1L contributes 1.
        result = result * 31 + Long.hashCode(this.downhillTime);
        result = result * 31 + Long.hashCode(this.uphillTime);
        result = result * 31 + Float.hashCode(this.skiVertical);
        result = result * 31 + Float.hashCode(this.ascentVertical);
        result = result * 31 + Double.hashCode(this.slope);
        result = result * 31 + Integer.hashCode(this.rides);
        return result * 31 + Integer.hashCode(this.lifts);
    }

    @Override
    public final String toString() {
        return "GeoData(downhillStartPoints=" + this.downhillStartPoints + ", uphillStartPoints=" + this.uphillStartPoints + ", downhillDistance=" + this.downhillDistance + ", uphillDistance=" + this.uphillDistance + ", downhillTime=" + this.downhillTime + ", uphillTime=" + this.uphillTime + ", skiVertical=" + this.skiVertical + ", ascentVertical=" + this.ascentVertical + ", slope=" + this.slope + ", rides=" + this.rides + ", lifts=" + this.lifts + ")";
    }
}
