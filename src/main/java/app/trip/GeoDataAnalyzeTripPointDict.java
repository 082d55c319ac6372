/*
 * Groups trip points between a start point and an end point. The constructor fixes both ends and
 * gives each object its own empty, mutable list, which callers fill through the public tripPoints
 * field. Equality and hashing include the list contents, so adding points changes both results.
 */
package app.trip;

import util.Checks;

import java.util.ArrayList;
import java.util.List;

public final class GeoDataAnalyzeTripPointDict {
    public final TripPoint startPoint;
    public final TripPoint endPoint;
    /**
     * Public and non-final, so the whole list can be replaced as well as appended to.
     */
    public List<TripPoint> tripPoints;

    public GeoDataAnalyzeTripPointDict(TripPoint startPoint, TripPoint endPoint) {
        List tripPoints = new ArrayList();
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.tripPoints = tripPoints;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GeoDataAnalyzeTripPointDict)) {
            return false;
        } else {
            GeoDataAnalyzeTripPointDict that = (GeoDataAnalyzeTripPointDict) other;
            if (!Checks.areEqual(this.startPoint, that.startPoint)) {
                return false;
            } else if (!Checks.areEqual(this.endPoint, that.endPoint)) {
                return false;
            } else {
                return Checks.areEqual(this.tripPoints, that.tripPoints);
            }
        }
    }

    @Override
    public final int hashCode() {
        // startPoint must be non-null to hash, while a null endPoint contributes 0; an empty list
        // adds 1 in the last step.
        int result = this.startPoint.hashCode();
        result *= 31;
        TripPoint end = this.endPoint;
        result += (end == null) ? 0 : end.hashCode();
        return result * 31 + this.tripPoints.hashCode();
    }

    @Override
    public final String toString() {
        return "GeoDataAnalyzeTripPointDict(startPoint=" + this.startPoint + ", endPoint=" + this.endPoint + ", tripPoints=" + this.tripPoints + ")";
    }
}
