/*
 * Immutable map marker for a photo: a GeoPoint with an optional local file path and photo URL.
 * equals compares all three fields, and hashCode folds them together with a 31 multiplier.
 */
package map;

import checks.Preconditions;

import org.osmdroid.util.GeoPoint;

public final class PhotoMarker {
    public final GeoPoint point;
    public final String localFilePath;
    public final String photoUrl;

    public PhotoMarker(GeoPoint point, String localFilePath, String photoUrl) {
        this.point = point;
        this.localFilePath = localFilePath;
        this.photoUrl = photoUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotoMarker)) {
            return false;
        }
        PhotoMarker photoMarker = (PhotoMarker) obj;
        return Preconditions.areEqual(this.point, photoMarker.point) && Preconditions.areEqual(this.localFilePath, photoMarker.localFilePath) && Preconditions.areEqual(this.photoUrl, photoMarker.photoUrl);
    }

    @Override
    public final int hashCode() {
        // point must be non-null because it is dereferenced here. A null path or URL adds 0 at its
        // step, so a marker with only a path and one with only a URL hash differently when the
        // strings differ.
        int hashCode = this.point.hashCode() * 31;
        String str = this.localFilePath;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.photoUrl;
        return hashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PhotoMarkerUI(point=");
        sb.append(this.point);
        sb.append(", localFilePath=");
        sb.append(this.localFilePath);
        sb.append(", photoUrl=");
        return com.google.android.material.datepicker.d_2.l(sb, this.photoUrl, ")");
    }
}
