/*
 * Immutable record of a latitude, a longitude and an epoch-millisecond time. AltitudeData reads it
 * to judge a reading's freshness and to tag averages with a position. Equality uses exact
 * comparison of all three values.
 */
package altitude2;

import hashing.HashCombiner;

public final class LocationDateData {

    public final double latitude;

    public final double longitude;

    public final long date;

    public LocationDateData(double latitude, double longitude, long date) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.date = date;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationDateData)) {
            return false;
        }
        LocationDateData locationDateData = (LocationDateData) obj;
        // Double.compare treats two NaN values as equal and 0.0 as different from -0.0, unlike the
        // == operator.
        return Double.compare(this.latitude, locationDateData.latitude) == 0 && Double.compare(this.longitude, locationDateData.longitude) == 0 && this.date == locationDateData.date;
    }

    public final int hashCode() {
        return Long.hashCode(this.date) + HashCombiner.combine(this.longitude, Double.hashCode(this.latitude) * 31, 31);
    }

    public final String toString() {
        return "LocationDateData(latitude=" + this.latitude + ", longitude=" + this.longitude + ", date=" + this.date + ')';
    }
}
