/*
 * Entry for one offline map: an id, a non-null name, a bounding box and a mutable selection flag.
 * All four take part in equality and hashing.
 */
package app.maps.offline;

import checks.Preconditions;

import org.osmdroid.util.BoundingBox;

import hashing.HashCombiner;

import formatting.Formatter;

public final class OfflineMapItem {
    public final BoundingBox box;
    public final long id;
    /**
     * The only mutable field. Because equals and hashCode read it, flipping it while the item sits
     * in a hash-based set or map key leaves the item stored under its old hash.
     */
    public boolean isSelected;
    public final String name;

    public OfflineMapItem(long id, String name, boolean isSelected, BoundingBox box) {
        Preconditions.checkParameterNotNull(name, "name");
        this.id = id;
        this.name = name;
        this.isSelected = isSelected;
        this.box = box;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OfflineMapItem)) {
            return false;
        }
        OfflineMapItem other = (OfflineMapItem) obj;
        if (this.id != other.id || !Preconditions.areEqual(this.name, other.name) || this.isSelected != other.isSelected || !Preconditions.areEqual(this.box, other.box)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains the id, then the name via Formatter.hashString, then isSelected via
        // HashCombiner.hashBoolean, and finally adds the box's hash.
        return this.box.hashCode() + HashCombiner.hashBoolean(this.isSelected, Formatter.hashString(this.name, Long.hashCode(this.id) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "OfflineMapUI(id=" + this.id + ", name=" + this.name + ", isSelected=" + this.isSelected + ", box=" + this.box + ")";
    }
}
