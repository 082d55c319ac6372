/*
 * Value type for a photo attached to a trip: a numeric id, a required photoId string, optional
 * trip and trip-point references, a local file path, a remote URL and a sync flag. equals and
 * hashCode cover all seven fields. hashCode maps each nullable field to 0 when it is null, so a
 * photo with only id and photoId set still hashes.
 */
package app.trip;

import util.Checks;

public final class Photo2 {
    public final long id;
    public final String photoId;
    public final String tripId;
    /**
     * Boxed Long that may be null; equals compares it through Checks.areEqual rather than by
     * reference.
     */
    public final Long tripPointId;
    public final String localPhotoPath;
    public final String photoUrl;
    public final boolean isSynchronized;

    public Photo2(long id, String photoId, String tripId, Long tripPointId, String localPhotoPath, String photoUrl, boolean isSynchronized) {
        // photoId is the only constructor check, and the only reference field that hashCode
        // dereferences without a null guard.
        Checks.checkNotNull(photoId, "photoId");
        this.id = id;
        this.photoId = photoId;
        this.tripId = tripId;
        this.tripPointId = tripPointId;
        this.localPhotoPath = localPhotoPath;
        this.photoUrl = photoUrl;
        this.isSynchronized = isSynchronized;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Photo2)) {
            return false;
        } else {
            Photo2 that = (Photo2) other;
            if (this.id != that.id) {
                return false;
            } else if (!Checks.areEqual(this.photoId, that.photoId)) {
                return false;
            } else if (!Checks.areEqual(this.tripId, that.tripId)) {
                return false;
            } else if (!Checks.areEqual(this.tripPointId, that.tripPointId)) {
                return false;
            } else if (!Checks.areEqual(this.localPhotoPath, that.localPhotoPath)) {
                return false;
            } else if (!Checks.areEqual(this.photoUrl, that.photoUrl)) {
                return false;
            } else {
                return this.isSynchronized == that.isSynchronized;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Example: id 1, photoId "a", every nullable field null and isSynchronized false give
        // 1*31+97 = 128, then 128*31^4 = 118210688, then *31 + 1237 (Boolean.hashCode(false)) =
        // 3664532565, which wraps to -630434731.
        int result = Long.hashCode(this.id);
        result = result * 31 + this.photoId.hashCode();
        result = result * 31 + (this.tripId == null ? 0 : this.tripId.hashCode());
        result = result * 31 + (this.tripPointId == null ? 0 : this.tripPointId.hashCode());
        result = result * 31 + (this.localPhotoPath == null ? 0 : this.localPhotoPath.hashCode());
        result = result * 31 + (this.photoUrl == null ? 0 : this.photoUrl.hashCode());
        return result * 31 + Boolean.hashCode(this.isSynchronized);
    }

    @Override
    public final String toString() {
        long id = this.id;
        String photoId = this.photoId;
        String tripId = this.tripId;
        Long tripPointId = this.tripPointId;
        String localPhotoPath = this.localPhotoPath;
        String photoUrl = this.photoUrl;
        boolean isSynchronized = this.isSynchronized;
        // The printed text starts with "Photo(" and labels the flag "synchronized=", so log
        // searches must use those spellings.
        return "Photo(id=" + id + ", photoId=" + photoId + ", tripId=" + tripId + ", tripPointId=" + tripPointId + ", localPhotoPath=" + localPhotoPath + ", photoUrl=" + photoUrl + ", synchronized=" + isSynchronized + ")";
    }
}
