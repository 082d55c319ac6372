/*
 * Immutable map marker holding a GeoPoint and an optional description. Equality compares both
 * fields, and the hash is the point's hash times 31 plus the description's hash.
 */
package map;

import checks.Preconditions;

import org.osmdroid.util.GeoPoint;

public final class WaypointMarker {
    public final GeoPoint point;
    public final String description;

    public WaypointMarker(GeoPoint point, String description) {
        this.point = point;
        this.description = description;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WaypointMarker)) {
            return false;
        }
        WaypointMarker waypointMarker = (WaypointMarker) obj;
        return Preconditions.areEqual(this.point, waypointMarker.point) && Preconditions.areEqual(this.description, waypointMarker.description);
    }

    @Override
    public final int hashCode() {
        // point must be non-null because it is dereferenced here. A null description adds 0, so
        // the hash then equals the point's hash times 31.
        int hashCode = this.point.hashCode() * 31;
        String str = this.description;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WaypointMarkerUI(point=");
        sb.append(this.point);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(')');
        return sb.toString();
    }
}
