/*
 * Immutable pair of a GeoPoint and an optional bearing, compared field by field. The hash combines
 * the point's hash times 31 with the bearing's hash.
 */
package map;

import checks.Preconditions;

import org.osmdroid.util.GeoPoint;

public final class MyLocation {
    public final GeoPoint location;
    public final Float bearing;

    public MyLocation(GeoPoint location, Float bearing) {
        this.location = location;
        this.bearing = bearing;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MyLocation)) {
            return false;
        }
        MyLocation myLocation = (MyLocation) obj;
        return Preconditions.areEqual(this.location, myLocation.location) && Preconditions.areEqual(this.bearing, myLocation.bearing);
    }

    @Override
    public final int hashCode() {
        // location must be non-null because it is dereferenced here. A null bearing adds 0.
        int hashCode = this.location.hashCode() * 31;
        Float bearing = this.bearing;
        return hashCode + (bearing == null ? 0 : bearing.hashCode());
    }

    @Override
    public final String toString() {
        return "MyLocationUI(location=" + this.location + ", bearing=" + this.bearing + ')';
    }
}
