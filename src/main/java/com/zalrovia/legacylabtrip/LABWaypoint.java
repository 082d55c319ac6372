/*
 * Holds a named waypoint of a trip: an optional primary id, ids, a description, the linked trip
 * point id, a timestamp, coordinates and elevation. Gson maps the fields to their annotated JSON
 * keys. writeToParcel writes primaryId behind a presence flag and the remaining fields in
 * declaration order. equals and hashCode cover the same fields in the same order.
 */
package com.zalrovia.legacylabtrip;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import util.Preconditions;

import java.io.Serializable;


public final class LABWaypoint implements Parcelable, Serializable {
    @SerializedName("primaryId")
    private Long primaryId;

    @SerializedName("id")
    private int id;

    @SerializedName("tripId")
    private String tripId;

    @SerializedName("description")
    private String description;

    /**
     * A plain int, so unlike the boxed ids it is never null and is written without a presence
     * flag.
     */
    @SerializedName("tripPointId")
    private int tripPointId;

    @SerializedName("timestamp")
    private long timestamp;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("elevation")
    private float elevation;

    /**
     * tripId and description go through checkNotNull, and hashCode later calls hashCode() on both
     * directly. primaryId is allowed to be null.
     */
    public LABWaypoint(
        Long primaryId,
        int id, String tripId, String description, int tripPointId, long timestamp,
        double latitude, double longitude, float elevation
    ) {
        Preconditions.checkNotNull(tripId, "tripId");
        Preconditions.checkNotNull(description, "description");
        this.primaryId = primaryId;
        this.id = id;
        this.tripId = tripId;
        this.description = description;
        this.tripPointId = tripPointId;
        this.timestamp = timestamp;
        this.latitude = latitude;
        this.longitude = longitude;
        this.elevation = elevation;
    }


    @Override
    public final int describeContents() {
        return 0;
    }


    @Override
    public final String toString() {
        Long primaryId = this.primaryId;
        int id = this.id;
        String tripId = this.tripId;
        String description = this.description;
        int tripPointId = this.tripPointId;
        long timestamp = this.timestamp;
        double latitude = this.latitude;
        double longitude = this.longitude;
        float elevation = this.elevation;
        return "LABWaypoint(primaryId=" + primaryId + ", id=" + id + ", tripId=" + tripId + ", description=" + description + ", tripPointId=" + tripPointId + ", timestamp=" + timestamp + ", latitude=" + latitude + ", longitude=" + longitude + ", elevation=" + elevation + ")";
    }

    /**
     * Uses the multiply-by-31 fold in equals order, with 0 standing in for a null primaryId. For
     * example, with a null primaryId and an id of 3, the result after two steps is 3.
     */
    @Override
    public final int hashCode() {
        int result = this.primaryId == null ? 0 : this.primaryId.hashCode();
        result = result * 31 + Integer.hashCode(this.id);
        result = result * 31 + this.tripId.hashCode();
        result = result * 31 + this.description.hashCode();
        result = result * 31 + Integer.hashCode(this.tripPointId);
        result = result * 31 + Long.hashCode(this.timestamp);
        result = result * 31 + Double.hashCode(this.latitude);
        result = result * 31 + Double.hashCode(this.longitude);
        result = result * 31 + Float.hashCode(this.elevation);
        return result;
    }

    /**
     * primaryId is written as 0 when null, or as 1 followed by the long value. The other fields
     * follow in a fixed order that the reader must match.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Preconditions.checkNotNull(out, "out");
        if (this.primaryId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(this.primaryId);
        }

        out.writeInt(this.id);
        out.writeString(this.tripId);
        out.writeString(this.description);
        out.writeInt(this.tripPointId);
        out.writeLong(this.timestamp);
        out.writeDouble(this.latitude);
        out.writeDouble(this.longitude);
        out.writeFloat(this.elevation);
    }

    /**
     * Stops at the first field that differs. Coordinates and elevation go through Double.compare
     * and Float.compare, so NaN equals NaN, consistent with hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LABWaypoint)) {
            return false;
        } else {
            LABWaypoint location = (LABWaypoint) other;
            if (!Preconditions.areEqual(this.primaryId, location.primaryId)) {
                return false;
            } else if (this.id != location.id) {
                return false;
            } else if (!Preconditions.areEqual(this.tripId, location.tripId)) {
                return false;
            } else if (!Preconditions.areEqual(this.description, location.description)) {
                return false;
            } else if (this.tripPointId != location.tripPointId) {
                return false;
            } else if (this.timestamp != location.timestamp) {
                return false;
            } else if (Double.compare(this.latitude, location.latitude) != 0) {
                return false;
            } else if (Double.compare(this.longitude, location.longitude) != 0) {
                return false;
            } else {
                return Float.compare(this.elevation, location.elevation) == 0;
            }
        }
    }

    /**
     * The static CREATOR that Android requires, built from SwitchParcelCreator with 21; it must
     * read values back in writeToParcel's order.
     */
    public static final Parcelable.Creator<LABWaypoint> CREATOR = new SwitchParcelCreator(21);
}
