/*
 * Mutable holder of nine title/value pairs for a location-details list; its fields are public and
 * non-final. getItems exposes the pairs as a fixed-order list, and equals and hashCode compare the
 * same nine pairs by value. Reassigning a field therefore changes the results of equals and
 * hashCode for that instance.
 */
package ui.model;

import kotlin.Pair;

public final class GpsDetailsUI {
    public Pair accuracy;
    public Pair averageElevation;
    public Pair barometerElevation;
    public Pair bearing;
    public Pair gpsElevation;
    public Pair latitude;
    public Pair longitude;
    public Pair networkElevation;
    public Pair speed;

    /**
     * The parameter order, latitude through barometerElevation, fixes the order used by getItems,
     * hashCode and toString. equals checks the fields alphabetically instead, which does not
     * change its result.
     */
    public GpsDetailsUI(Pair latitude, Pair longitude, Pair bearing, Pair accuracy, Pair speed, Pair averageElevation, Pair gpsElevation, Pair networkElevation, Pair barometerElevation) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.bearing = bearing;
        this.accuracy = accuracy;
        this.speed = speed;
        this.averageElevation = averageElevation;
        this.gpsElevation = gpsElevation;
        this.networkElevation = networkElevation;
        this.barometerElevation = barometerElevation;
    }

    /** The details in the order they show, each a title with its value (null while unknown). */
    public final java.util.List<Pair<String, String>> getItems() {
        // Arrays.asList wraps the nine current references in a new fixed-size list. set writes
        // only into that list, not into these fields, and add or remove throw
        // UnsupportedOperationException. Later field reassignments are not reflected in a list
        // already returned.
        return java.util.Arrays.asList(latitude, longitude, bearing, accuracy, speed, averageElevation, gpsElevation, networkElevation, barometerElevation);
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof GpsDetailsUI)) return false;
        GpsDetailsUI that = (GpsDetailsUI) obj;
        // Objects.equals treats two null pairs as equal, so unknown values on both sides still
        // match.
        return java.util.Objects.equals(this.accuracy, that.accuracy)
                && java.util.Objects.equals(this.averageElevation, that.averageElevation)
                && java.util.Objects.equals(this.barometerElevation, that.barometerElevation)
                && java.util.Objects.equals(this.bearing, that.bearing)
                && java.util.Objects.equals(this.gpsElevation, that.gpsElevation)
                && java.util.Objects.equals(this.latitude, that.latitude)
                && java.util.Objects.equals(this.longitude, that.longitude)
                && java.util.Objects.equals(this.networkElevation, that.networkElevation)
                && java.util.Objects.equals(this.speed, that.speed);
    }

    public final int hashCode() {
        // A nested form of the usual 31-multiplier fold: latitude ends up multiplied by 31 eight
        // times, and barometerElevation is added last with no multiply. Overflow wraps silently in
        // int arithmetic.
        return this.barometerElevation.hashCode() + ((this.networkElevation.hashCode() + ((this.gpsElevation.hashCode() + ((this.averageElevation.hashCode() + ((this.speed.hashCode() + ((this.accuracy.hashCode() + ((this.bearing.hashCode() + ((this.longitude.hashCode() + (this.latitude.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        Pair latitude = this.latitude;
        Pair longitude = this.longitude;
        Pair bearing = this.bearing;
        Pair accuracy = this.accuracy;
        Pair speed = this.speed;
        Pair averageElevation = this.averageElevation;
        Pair gpsElevation = this.gpsElevation;
        Pair networkElevation = this.networkElevation;
        Pair barometerElevation = this.barometerElevation;
        // Lists the pairs in constructor order, each printed through Pair's own toString.
        StringBuilder sb = new StringBuilder("GpsDetailsUI(latitude=");
        sb.append(latitude);
        sb.append(", longitude=");
        sb.append(longitude);
        sb.append(", bearing=");
        sb.append(bearing);
        sb.append(", accuracy=");
        sb.append(accuracy);
        sb.append(", speed=");
        sb.append(speed);
        sb.append(", averageElevation=");
        sb.append(averageElevation);
        sb.append(", gpsElevation=");
        sb.append(gpsElevation);
        sb.append(", networkElevation=");
        sb.append(networkElevation);
        sb.append(", barometerElevation=");
        sb.append(barometerElevation);
        sb.append(")");
        return sb.toString();
    }
}
