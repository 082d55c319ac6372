/*
 * Immutable stretch of a trip with a SegmentType, bounded by the ids of its start and end points;
 * two segments are equal when the type and both ids match.
 */
package app.trip;

import util.Checks;

import com.quanoria.android.apps.tracker.coremodel.trip.SegmentType;

public final class Segment {
    public final SegmentType type;
    public final long startPointId;
    public final long endPointId;

    public Segment(SegmentType type, long startPointId, long endPointId) {
        // type must be non-null: the constructor checks it, and hashCode dereferences it.
        Checks.checkNotNull(type, "type");
        this.type = type;
        this.startPointId = startPointId;
        this.endPointId = endPointId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Segment)) {
            return false;
        } else {
            Segment that = (Segment) other;
            // type is compared by identity with !=, so equal types must be the same instance.
            if (this.type != that.type) {
                return false;
            } else if (this.startPointId != that.startPointId) {
                return false;
            } else {
                return this.endPointId == that.endPointId;
            }
        }
    }

    @Override
    public final int hashCode() {
        // With a type hash h, start id 3 and end id 4 the result is (h*31+3)*31+4, since
        // Long.hashCode of a small non-negative long is the value itself.
        int result = this.type.hashCode();
        result = result * 31 + Long.hashCode(this.startPointId);
        return result * 31 + Long.hashCode(this.endPointId);
    }

    @Override
    public final String toString() {
        return "Segment(type=" + this.type + ", startPointId=" + this.startPointId + ", endPointId=" + this.endPointId + ")";
    }
}
