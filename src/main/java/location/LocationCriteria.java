/*
 * Immutable value object for four location request settings, compared, hashed and printed field by
 * field.
 */
package location;

import hashing.HashCombiner;

public final class LocationCriteria {
    /**
     * Stored exactly as passed; the code sets no unit or range.
     */
    public final long interval;
    public final float smallestDisplacement;
    public final boolean withHighAccuracy;
    public final boolean powerSave;

    public LocationCriteria(long j, float f, boolean withHighAccuracy, boolean powerSave) {
        this.interval = j;
        this.smallestDisplacement = f;
        this.withHighAccuracy = withHighAccuracy;
        this.powerSave = powerSave;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationCriteria)) {
            return false;
        }
        LocationCriteria locationCriteria = (LocationCriteria) obj;
        // Float.compare differs from == here: it treats two NaN displacements as equal and tells
        // 0.0f apart from -0.0f, and hashCode relies on the same distinction.
        return this.interval == locationCriteria.interval && Float.compare(this.smallestDisplacement, locationCriteria.smallestDisplacement) == 0 && this.withHighAccuracy == locationCriteria.withHighAccuracy && this.powerSave == locationCriteria.powerSave;
    }

    public final int hashCode() {
        // Seeds with Long.hashCode(interval) * 31, passes displacement and then the accuracy flag
        // through HashCombiner.combine with 31, and adds Boolean.hashCode(powerSave) last. This
        // keeps the same field order that equals checks.
        return Boolean.hashCode(this.powerSave) + HashCombiner.combine(this.withHighAccuracy, HashCombiner.combine(this.smallestDisplacement, Long.hashCode(this.interval) * 31, 31), 31);
    }

    public final String toString() {
        // HashCombiner.appendField adds the powerSave value and the closing ')' to the builder.
        return HashCombiner.appendField(new StringBuilder("LocationCriteria(interval=").append(this.interval).append(", smallestDisplacement=").append(this.smallestDisplacement).append(", withHighAccuracy=").append(this.withHighAccuracy).append(", powerSave="), this.powerSave, ')');
    }
}
