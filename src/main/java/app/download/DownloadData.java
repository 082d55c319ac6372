/*
 * Value object for a map area to download: an osmdroid BoundingBox plus an optional name, trip id
 * and ski-resort id. equals compares all four fields, and hashCode folds them with the
 * multiply-by-31 scheme, counting each null field as 0.
 */
package app.download;

import checks.Preconditions;
import org.osmdroid.util.BoundingBox;

public final class DownloadData {
    public final BoundingBox box;
    public final String name;
    public final Long skiResortId;
    public final String tripId;

    /**
     * Arguments arrive as box, name, tripId, skiResortId. Only box is null-checked, so swapping
     * the two String arguments goes unnoticed.
     */
    public DownloadData(BoundingBox box, String str, String str2, Long l) {
        Preconditions.checkNotNullParameter(box, "box");
        this.box = box;
        this.name = str;
        this.tripId = str2;
        this.skiResortId = l;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadData)) {
            return false;
        }
        DownloadData downloadData = (DownloadData) obj;
        if (!Preconditions.areEqual(this.box, downloadData.box)) {
            return false;
        }
        if (!Preconditions.areEqual(this.name, downloadData.name)) {
            return false;
        }
        if (!Preconditions.areEqual(this.tripId, downloadData.tripId)) {
            return false;
        }
        if (!Preconditions.areEqual(this.skiResortId, downloadData.skiResortId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Worked case: with box hash b and the three optional fields all null, the result is
        // ((b*31)*31)*31 = b*29791, computed in int arithmetic that wraps on overflow.
        int hashCode = this.box.hashCode() * 31;
        String str = this.name;
        int i = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.tripId;
        int i2 = (i + (str2 == null ? 0 : str2.hashCode())) * 31;
        Long l = this.skiResortId;
        return i2 + (l != null ? l.hashCode() : 0);
    }

    public final String toString() {
        return "DownloadData(box=" + this.box + ", name=" + this.name + ", tripId=" + this.tripId + ", skiResortId=" + this.skiResortId + ')';
    }
}
