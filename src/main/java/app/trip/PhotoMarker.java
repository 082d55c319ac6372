/*
 * Immutable map marker for a photo: a coordinate Pair plus an optional local file path and an
 * optional remote URL, compared and hashed over all three.
 */
package app.trip;

import util.Checks;

import kotlin.Pair;

public final class PhotoMarker {
    public final Pair point;
    public final String localFilePath;
    public final String photoUrl;

    /**
     * No argument is checked here, but hashCode dereferences point, so a marker needs a non-null
     * point before it is hashed; either path may be null.
     */
    public PhotoMarker(Pair point, String localFilePath, String photoUrl) {
        this.point = point;
        this.localFilePath = localFilePath;
        this.photoUrl = photoUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PhotoMarker)) {
            return false;
        } else {
            PhotoMarker that = (PhotoMarker) other;
            if (!Checks.areEqual(this.point, that.point)) {
                return false;
            } else if (!Checks.areEqual(this.localFilePath, that.localFilePath)) {
                return false;
            } else {
                return Checks.areEqual(this.photoUrl, that.photoUrl);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.point.hashCode();
        // Null paths add 0, so a marker with neither path hashes as point.hashCode()*31*31.
        result = result * 31 + (this.localFilePath == null ? 0 : this.localFilePath.hashCode());
        return result * 31 + (this.photoUrl == null ? 0 : this.photoUrl.hashCode());
    }

    @Override
    public final String toString() {
        return "PhotoMarker(point=" + this.point + ", localFilePath=" + this.localFilePath + ", photoUrl=" + this.photoUrl + ")";
    }
}
