/*
 * Record keyed by a numeric id and a trip UUID, carrying elapsed time, distance, maximum and
 * average speed, and an isActive flag. The four measurement fields are public and mutable, while
 * id, tripId and isActive are final. All seven fields feed equals and hashCode, so updating a
 * measurement changes the hash. An instance held in a HashSet or used as a HashMap key must be
 * removed before such an update and re-added afterwards.
 */
package app.trip;

import util.Checks;

import java.util.UUID;

public final class ObtaNo {
    public final long id;
    public final UUID tripId;
    /**
     * Mutable fields that callers can update in place after construction.
     */
    public long timeElapsed;
    public float distance;
    public float maxSpeed;
    public float avgSpeed;
    public final boolean isActive;

    public ObtaNo(long id, UUID tripId, long timeElapsed, float distance, float maxSpeed, float avgSpeed, boolean isActive) {
        // Only tripId is checked, and hashCode relies on it being non-null.
        Checks.checkNotNull(tripId, "tripId");
        this.id = id;
        this.tripId = tripId;
        this.timeElapsed = timeElapsed;
        this.distance = distance;
        this.maxSpeed = maxSpeed;
        this.avgSpeed = avgSpeed;
        this.isActive = isActive;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ObtaNo)) {
            return false;
        } else {
            ObtaNo that = (ObtaNo) other;
            // The long id is compared first, so records with different ids return false without
            // comparing tripId.
            if (this.id != that.id) {
                return false;
            } else if (!Checks.areEqual(this.tripId, that.tripId)) {
                return false;
            } else if (this.timeElapsed != that.timeElapsed) {
                return false;
            } else if (Float.compare(this.distance, that.distance) != 0) {
                return false;
            } else if (Float.compare(this.maxSpeed, that.maxSpeed) != 0) {
                return false;
            } else if (Float.compare(this.avgSpeed, that.avgSpeed) != 0) {
                return false;
            } else {
                return this.isActive == that.isActive;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the high and low halves, so id 5 starts the fold at 5, and tripId is
        // then mixed in as 5*31 + tripId.hashCode().
        int result = Long.hashCode(this.id);
        result = result * 31 + this.tripId.hashCode();
        result = result * 31 + Long.hashCode(this.timeElapsed);
        result = result * 31 + Float.hashCode(this.distance);
        result = result * 31 + Float.hashCode(this.maxSpeed);
        result = result * 31 + Float.hashCode(this.avgSpeed);
        return result * 31 + Boolean.hashCode(this.isActive);
    }

    @Override
    public final String toString() {
        long id = this.id;
        UUID tripId = this.tripId;
        long timeElapsed = this.timeElapsed;
        float distance = this.distance;
        float maxSpeed = this.maxSpeed;
        float avgSpeed = this.avgSpeed;
        boolean isActive = this.isActive;
        // Values are read into locals first and then concatenated in declaration order.
        return "ObtaNo(id=" + id + ", tripId=" + tripId + ", timeElapsed=" + timeElapsed + ", distance=" + distance + ", maxSpeed=" + maxSpeed + ", avgSpeed=" + avgSpeed + ", isActive=" + isActive + ")";
    }
}
