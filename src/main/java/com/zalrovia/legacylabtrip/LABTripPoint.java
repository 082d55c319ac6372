/*
 * Holds one sampled point of a trip: position, elevation with its min and max, timing, speed
 * statistics, distances and the photos attached at that point. Gson maps the fields to their
 * annotated JSON keys. writeToParcel stores the nullable boxed ids as a presence flag followed by
 * the value, writes the remaining scalars in declaration order, and finishes with the photo count
 * and each Photo's own parcel data. equals and hashCode both cover every field in the same order.
 */
package com.zalrovia.legacylabtrip;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import util.Preconditions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;


public final class LABTripPoint implements Parcelable, Serializable {
    /**
     * A boxed Long so it can be null. hashCode adds 0 for null, and writeToParcel writes a 0 flag
     * and no value.
     */
    @SerializedName("primaryId")
    private Long primaryId;

    @SerializedName("id")
    private int id;

    @SerializedName("tripId")
    private String tripId;

    /**
     * A boxed Integer that may be null, handled with the same flag scheme as primaryId.
     */
    @SerializedName("quickTripId")
    private Integer quickTripId;

    @SerializedName("timestamp")
    private long timestamp;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("elevation")
    private float elevation;

    @SerializedName("minElevation")
    private float minElevation;

    @SerializedName("maxElevation")
    private float maxElevation;

    @SerializedName("time")
    private long time;

    @SerializedName("averageSpeed")
    private float averageSpeed;

    @SerializedName("maxSpeed")
    private float maxSpeed;

    @SerializedName("minSpeed")
    private float minSpeed;

    @SerializedName("distance")
    private float distance;

    @SerializedName("totalDistance")
    private float totalDistance;

    /**
     * Not checked by the constructor, yet hashCode and writeToParcel call into it, so it must be
     * non-null when they run.
     */
    @SerializedName("photos")
    private List<Photo> photos;

    /**
     * Only tripId goes through checkNotNull. Both boxed ids may be null, and the photos ArrayList
     * is stored as passed rather than copied.
     */
    public LABTripPoint(
        Long primaryId,
        int id, String tripId, Integer quickTripId, long timestamp,
        double latitude, double longitude, float elevation, float minElevation, float maxElevation, long time,
        float averageSpeed, float maxSpeed, float minSpeed,
        float distance, float totalDistance,
        ArrayList<Photo> photos
    ) {
        Preconditions.checkNotNull(tripId, "tripId");
        this.primaryId = primaryId;
        this.id = id;
        this.tripId = tripId;
        this.quickTripId = quickTripId;
        this.timestamp = timestamp;
        this.latitude = latitude;
        this.longitude = longitude;
        this.elevation = elevation;
        this.minElevation = minElevation;
        this.maxElevation = maxElevation;
        this.time = time;
        this.averageSpeed = averageSpeed;
        this.maxSpeed = maxSpeed;
        this.minSpeed = minSpeed;
        this.distance = distance;
        this.totalDistance = totalDistance;
        this.photos = photos;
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
        Integer quickTripId = this.quickTripId;
        long timestamp = this.timestamp;
        double latitude = this.latitude;
        double longitude = this.longitude;
        float elevation = this.elevation;
        float minElevation = this.minElevation;
        float maxElevation = this.maxElevation;
        long time = this.time;
        float averageSpeed = this.averageSpeed;
        float maxSpeed = this.maxSpeed;
        float minSpeed = this.minSpeed;
        float distance = this.distance;
        float totalDistance = this.totalDistance;
        List photos = this.photos;
        return "LABTripPoint(primaryId=" + primaryId + ", id=" + id + ", tripId=" + tripId + ", quickTripId=" + quickTripId + ", timestamp=" + timestamp + ", latitude=" + latitude + ", longitude=" + longitude + ", elevation=" + elevation + ", minElevation=" + minElevation + ", maxElevation=" + maxElevation + ", time=" + time + ", averageSpeed=" + averageSpeed + ", maxSpeed=" + maxSpeed + ", minSpeed=" + minSpeed + ", distance=" + distance + ", totalDistance=" + totalDistance + ", photos=" + photos + ")";
    }

    public final int getId() {
        return this.id;
    }

    public final Integer getQuickTripId() {
        return this.quickTripId;
    }

    public final float getDistance() {
        return this.distance;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final float getElevation() {
        return this.elevation;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final long getTime() {
        return this.time;
    }

    public final float getTotalDistance() {
        return this.totalDistance;
    }

    /**
     * Folds the fields with the multiply-by-31 step in equals order. For example, with a null
     * primaryId and an id of 5, the result after two steps is 0*31 + 5 = 5. Double.hashCode xors
     * the two halves of the value's 64-bit pattern.
     */
    @Override
    public final int hashCode() {
        int result = this.primaryId == null ? 0 : this.primaryId.hashCode();
        result = result * 31 + Integer.hashCode(this.id);
        result = result * 31 + this.tripId.hashCode();
        result = result * 31 + (this.quickTripId == null ? 0 : this.quickTripId.hashCode());
        result = result * 31 + Long.hashCode(this.timestamp);
        result = result * 31 + Double.hashCode(this.latitude);
        result = result * 31 + Double.hashCode(this.longitude);
        result = result * 31 + Float.hashCode(this.elevation);
        result = result * 31 + Float.hashCode(this.minElevation);
        result = result * 31 + Float.hashCode(this.maxElevation);
        result = result * 31 + Long.hashCode(this.time);
        result = result * 31 + Float.hashCode(this.averageSpeed);
        result = result * 31 + Float.hashCode(this.maxSpeed);
        result = result * 31 + Float.hashCode(this.minSpeed);
        result = result * 31 + Float.hashCode(this.distance);
        result = result * 31 + Float.hashCode(this.totalDistance);
        result = result * 31 + this.photos.hashCode();
        return result;
    }

    public final float getAverageSpeed() {
        return this.averageSpeed;
    }

    /**
     * A Parcel has no null for primitive values, so each boxed id is written as an int flag, 0
     * when null or 1 followed by the value. For example, a null primaryId writes only 0 before id,
     * while a primaryId of 42 writes 1 and then 42L. A reader must read the flag first to know
     * whether a value follows.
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
        if (this.quickTripId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.quickTripId);
        }

        out.writeLong(this.timestamp);
        out.writeDouble(this.latitude);
        out.writeDouble(this.longitude);
        out.writeFloat(this.elevation);
        out.writeFloat(this.minElevation);
        out.writeFloat(this.maxElevation);
        out.writeLong(this.time);
        out.writeFloat(this.averageSpeed);
        out.writeFloat(this.maxSpeed);
        out.writeFloat(this.minSpeed);
        out.writeFloat(this.distance);
        out.writeFloat(this.totalDistance);
        List<Photo> photos = this.photos;
        // Writes the photo count ahead of the records so the reader knows how many Photo entries
        // to read. An empty list writes only 0.
        out.writeInt(photos.size());
        for (Photo photo : photos) {
            photo.writeToParcel(out, flags);
        }
    }

    /**
     * Double.compare and Float.compare treat NaN as equal to itself and keep 0.0 and -0.0
     * distinct. This matches the bit-based hashing in hashCode, so equal points hash equally.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LABTripPoint)) {
            return false;
        } else {
            LABTripPoint location = (LABTripPoint) other;
            if (!Preconditions.areEqual(this.primaryId, location.primaryId)) {
                return false;
            } else if (this.id != location.id) {
                return false;
            } else if (!Preconditions.areEqual(this.tripId, location.tripId)) {
                return false;
            } else if (!Preconditions.areEqual(this.quickTripId, location.quickTripId)) {
                return false;
            } else if (this.timestamp != location.timestamp) {
                return false;
            } else if (Double.compare(this.latitude, location.latitude) != 0) {
                return false;
            } else if (Double.compare(this.longitude, location.longitude) != 0) {
                return false;
            } else if (Float.compare(this.elevation, location.elevation) != 0) {
                return false;
            } else if (Float.compare(this.minElevation, location.minElevation) != 0) {
                return false;
            } else if (Float.compare(this.maxElevation, location.maxElevation) != 0) {
                return false;
            } else if (this.time != location.time) {
                return false;
            } else if (Float.compare(this.averageSpeed, location.averageSpeed) != 0) {
                return false;
            } else if (Float.compare(this.maxSpeed, location.maxSpeed) != 0) {
                return false;
            } else if (Float.compare(this.minSpeed, location.minSpeed) != 0) {
                return false;
            } else if (Float.compare(this.distance, location.distance) != 0) {
                return false;
            } else if (Float.compare(this.totalDistance, location.totalDistance) != 0) {
                return false;
            } else {
                return Preconditions.areEqual(this.photos, location.photos);
            }
        }
    }

    /**
     * The required static CREATOR for Android, built from SwitchParcelCreator with 20, which must
     * read values back in writeToParcel's order.
     */
    public static final Parcelable.Creator<LABTripPoint> CREATOR = new SwitchParcelCreator(20);
}
