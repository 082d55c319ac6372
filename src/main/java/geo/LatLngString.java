/*
 * Holds a latitude and longitude as text, refusing null values when it is built, and compares,
 * hashes and prints both strings.
 */
package geo;

import checks.Preconditions;

public final class LatLngString {
    public final String latitude;
    public final String longitude;

    public LatLngString(String latitude, String longitude) {
        // Both values must be non-null, which lets hashCode call String.hashCode without a null
        // check.
        Preconditions.checkNotNullParameter(latitude, "latitude");
        Preconditions.checkNotNullParameter(longitude, "longitude");
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object other) {
        LatLngString t;
        if (this != other) {
            // Text equality only: "1.0" and "1.00" are different values here.
            return other instanceof LatLngString
                    && Preconditions.areEqual(this.latitude, (t = (LatLngString) other).latitude)
                    && Preconditions.areEqual(this.longitude, t.longitude);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Same 31 × latitude + longitude form that LatLng uses, applied to the string hashes.
        return this.longitude.hashCode() + (this.latitude.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MLatLngString(latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        return sb.append(this.longitude).append(")").toString();
    }
}
