/*
 * Immutable latitude and longitude pair with value equality, hashing and a readable string form.
 */
package geo;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object other) {
        LatLng latLng;
        if (this == other) {
            return true;
        }
        if (!(other instanceof LatLng)) {
            return false;
        }
        latLng = (LatLng) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, consistent
        // with Double.hashCode, so equal objects always hash alike.
        if (Double.compare(this.latitude, latLng.latitude) != 0) {
            return false;
        }
        return Double.compare(this.longitude, latLng.longitude) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the two as 31 × latitude hash + longitude hash.
        return Double.hashCode(this.longitude) + (Double.hashCode(this.latitude) * 31);
    }

    @Override
    public final String toString() {
        return "MLatLng(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
