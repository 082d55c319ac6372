/*
 * Holds one imported point as latitude, longitude and altitude, with value equality over all three
 * fields and a matching hash and text form.
 */
package app.export;

import formatting.Formatter;

public final class KmlImportItem {
    public final double latitude;
    public final double longitude;

    public final float altitude;

    public KmlImportItem(double latitude, double longitude, float altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    /**
     * Compares with Double.compare and Float.compare rather than ==, so two NaN coordinates count
     * as equal while 0.0 and -0.0 do not.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof KmlImportItem)) {
            return false;
        }
        KmlImportItem kmlImportItem = (KmlImportItem) other;
        if (Double.compare(this.latitude, kmlImportItem.latitude) != 0) {
            return false;
        }
        if (Double.compare(this.longitude, kmlImportItem.longitude) != 0) {
            return false;
        }
        if (Float.compare(this.altitude, kmlImportItem.altitude) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Feeds the latitude hash, multiplied by 31, together with the longitude into
        // Formatter.combineHash, then adds the altitude's float hash.
        return Float.hashCode(this.altitude) + Formatter.combineHash(this.longitude, Double.hashCode(this.latitude) * 31, 31);
    }

    public final String toString() {
        return "KmlImportItem(latitude=" + this.latitude + ", longitude=" + this.longitude + ", altitude=" + this.altitude + ")";
    }
}
