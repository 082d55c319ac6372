/*
 * Immutable record of a saved offline map: an id, a required name, the four edges of a bounding
 * rectangle and optional trip and ski-resort links. Equality covers every field, including id, so
 * two records with identical area and name but different ids are unequal.
 */
package app.offlinemap2;

import checks.Preconditions;
import formatting.Formatter;

public final class OfflineMapEntity {
    public final long id;
    public final double latitudeNorth;
    public final double latitudeSouth;
    public final double longitudeEast;
    public final double longitudeWest;
    public final String name;
    public final Long skiResortId;
    public final String tripId;

    /**
     * Delegates with id 0L, so every record made through this constructor carries id 0. The four
     * doubles are taken as west, north, east, south in that order.
     */
    public OfflineMapEntity(String str, double d, double d2, double d3, double d4, String str2, Long l) {
        this(0L, str, d, d2, d3, d4, str2, l);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OfflineMapEntity)) {
            return false;
        }
        OfflineMapEntity offlineMapEntity = (OfflineMapEntity) obj;
        // The doubles are compared with Double.compare rather than ==, so NaN equals NaN while 0.0
        // and -0.0 count as different.
        if (this.id == offlineMapEntity.id && Preconditions.areEqual(this.name, offlineMapEntity.name) && Double.compare(this.longitudeWest, offlineMapEntity.longitudeWest) == 0 && Double.compare(this.latitudeNorth, offlineMapEntity.latitudeNorth) == 0 && Double.compare(this.longitudeEast, offlineMapEntity.longitudeEast) == 0 && Double.compare(this.latitudeSouth, offlineMapEntity.latitudeSouth) == 0 && Preconditions.areEqual(this.tripId, offlineMapEntity.tripId) && Preconditions.areEqual(this.skiResortId, offlineMapEntity.skiResortId)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The fields are folded in the same order as equals checks them: id, name, then west,
        // north, east and south through the Formatter helpers, then the two nullable links.
        int i = Long.hashCode(this.id) * 31;
        int withName = Formatter.hashString(this.name, i, 31);
        int withWest = Formatter.hashDouble(this.longitudeWest, withName, 31);
        int withNorth = Formatter.hashDouble(this.latitudeNorth, withWest, 31);
        int withEast = Formatter.hashDouble(this.longitudeEast, withNorth, 31);
        int withSouth = Formatter.hashDouble(this.latitudeSouth, withEast, 31);
        String str = this.tripId;
        // Worked case: with tripId and skiResortId both null, the result is (withSouth + 0) * 31 +
        // 0 = withSouth * 31.
        int i2 = (withSouth + (str == null ? 0 : str.hashCode())) * 31;
        Long l = this.skiResortId;
        return i2 + (l != null ? l.hashCode() : 0);
    }

    public final String toString() {
        return "OfflineMapEntity(id=" + this.id + ", name=" + this.name + ", longitudeWest=" + this.longitudeWest + ", latitudeNorth=" + this.latitudeNorth
                + ", longitudeEast=" + this.longitudeEast + ", latitudeSouth=" + this.latitudeSouth + ", tripId=" + this.tripId + ", skiResortId=" + this.skiResortId + ")";
    }

    public OfflineMapEntity(long j, String str, double d, double d2, double d3, double d4, String str2, Long l) {
        // Only name is checked for null. tripId and skiResortId may be null, and the coordinates
        // are stored without any range or ordering check, so west may exceed east.
        Preconditions.checkNotNullParameter(str, "name");
        this.id = j;
        this.name = str;
        this.longitudeWest = d;
        this.latitudeNorth = d2;
        this.longitudeEast = d3;
        this.latitudeSouth = d4;
        this.tripId = str2;
        this.skiResortId = l;
    }
}
