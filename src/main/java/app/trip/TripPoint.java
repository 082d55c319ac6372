/*
 * One recorded sample of a trip: the trip and an optional quick-trip reference, a timestamp, the
 * cumulative time, coordinates, altitude, speed, step distance, an optional pulse, attached photos
 * and a running total distance. The shorter constructor delegates to the longer one with
 * totalDistance set to 0. photos and totalDistance are non-final, so they can change after
 * construction. All thirteen fields feed equals and hashCode, so changing either of those mutable
 * fields changes the hash.
 */
package app.trip;

import util.Checks;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public final class TripPoint {
    public final long id;
    public final UUID tripId;
    /**
     * Boxed and nullable; hashCode maps null to 0.
     */
    public final Long quickTripId;
    public final Date date;
    public final long totalTime;
    public final double latitude;
    public final double longitude;
    public final float altitude;
    public final float speed;
    public final float distance;
    public final Float pulse;
    /**
     * Mutable list reference; the constructor requires it to be non-null, and hashCode
     * dereferences it.
     */
    public List<Photo2> photos;
    public float totalDistance;

    public TripPoint(long id, UUID tripId, Long quickTripId, Date date, long totalTime, double latitude, double longitude, float altitude, float speed, float distance, List photos) {
        // Defaults totalDistance to 0.0F; every check runs in the delegated constructor.
        this(id, tripId, quickTripId, date, totalTime, latitude, longitude, altitude, speed, distance, photos, 0.0F);
    }

    public TripPoint(long id, UUID tripId, Long quickTripId, Date date, long totalTime, double latitude, double longitude, float altitude, float speed, float distance, List photos, float totalDistance) {
        // tripId and photos are checked; date is not, although hashCode dereferences it.
        Checks.checkNotNull(tripId, "tripId");
        Checks.checkNotNull(photos, "photos");
        this.id = id;
        this.tripId = tripId;
        this.quickTripId = quickTripId;
        this.date = date;
        this.totalTime = totalTime;
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.speed = speed;
        this.distance = distance;
        this.pulse = null;
        this.photos = photos;
        this.totalDistance = totalDistance;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TripPoint)) {
            return false;
        } else {
            TripPoint that = (TripPoint) other;
            // Fields are compared in declaration order with an early return; doubles and floats go
            // through Double.compare and Float.compare, so NaN coordinates match each other.
            if (this.id != that.id) {
                return false;
            } else if (!Checks.areEqual(this.tripId, that.tripId)) {
                return false;
            } else if (!Checks.areEqual(this.quickTripId, that.quickTripId)) {
                return false;
            } else if (!Checks.areEqual(this.date, that.date)) {
                return false;
            } else if (this.totalTime != that.totalTime) {
                return false;
            } else if (Double.compare(this.latitude, that.latitude) != 0) {
                return false;
            } else if (Double.compare(this.longitude, that.longitude) != 0) {
                return false;
            } else if (Float.compare(this.altitude, that.altitude) != 0) {
                return false;
            } else if (Float.compare(this.speed, that.speed) != 0) {
                return false;
            } else if (Float.compare(this.distance, that.distance) != 0) {
                return false;
            } else if (!Checks.areEqual(this.pulse, that.pulse)) {
                return false;
            } else if (!Checks.areEqual(this.photos, that.photos)) {
                return false;
            } else {
                return Float.compare(this.totalDistance, that.totalDistance) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.id);
        result = result * 31 + this.tripId.hashCode();
        result = result * 31 + (this.quickTripId == null ? 0 : this.quickTripId.hashCode());
        result = result * 31 + this.date.hashCode();
        result = result * 31 + Long.hashCode(this.totalTime);
        // Double.hashCode XORs the two halves of the 64-bit pattern, so latitude 0.0 adds 0 while
        // -0.0 adds Integer.MIN_VALUE.
        result = result * 31 + Double.hashCode(this.latitude);
        result = result * 31 + Double.hashCode(this.longitude);
        result = result * 31 + Float.hashCode(this.altitude);
        result = result * 31 + Float.hashCode(this.speed);
        result = result * 31 + Float.hashCode(this.distance);
        result = result * 31 + (this.pulse == null ? 0 : this.pulse.hashCode());
        // Lists hash by content, so adding a photo to this list changes the point's hash.
        result = result * 31 + this.photos.hashCode();
        return result * 31 + Float.hashCode(this.totalDistance);
    }

    @Override
    public final String toString() {
        long id = this.id;
        UUID tripId = this.tripId;
        Long quickTripId = this.quickTripId;
        Date date = this.date;
        long totalTime = this.totalTime;
        double latitude = this.latitude;
        double longitude = this.longitude;
        float altitude = this.altitude;
        float speed = this.speed;
        float distance = this.distance;
        Float pulse = this.pulse;
        List photos = this.photos;
        float totalDistance = this.totalDistance;
        return "TripPoint(id=" + id + ", tripId=" + tripId + ", quickTripId=" + quickTripId + ", date=" + date + ", totalTime=" + totalTime + ", latitude=" + latitude + ", longitude=" + longitude + ", altitude=" + altitude + ", speed=" + speed + ", distance=" + distance + ", pulse=" + pulse + ", photos=" + photos + ", totalDistance=" + totalDistance + ")";
    }
}
