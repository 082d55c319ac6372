/*
 * Holds one recorded trip: its summary times, distances, speeds, calories, elevation range,
 * optional preview image bytes, and nested lists of quick trips, trip points and waypoints plus a
 * trip state. Gson maps each field to the JSON key in its annotation. writeToParcel writes the
 * scalar fields in declaration order, then each list as a count followed by every element's own
 * writeToParcel, then the trip state. Whatever reads the parcel back must consume values in that
 * same order. equals and hashCode cover every field in the same order, so two trips match only
 * when all summary values, images, lists and state agree.
 */
package com.zalrovia.legacylabtrip;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import util.Preconditions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


/**
 * Implements Parcelable for passing trips between Android components and Serializable for Java
 * object streams, while Gson reads and writes the same private fields by their annotated keys.
 */
public final class LABTrip implements Parcelable, Serializable {
    @SerializedName("tripId")
    private String tripId;

    @SerializedName("fromWatch")
    private int fromWatch;

    @SerializedName("inProgress")
    private int inProgress;

    /**
     * The JSON key is "synchronized", which is a Java reserved word and cannot be a field name, so
     * the annotation maps it onto synchronizedFlag; here it is an int, whereas Photo keeps the
     * same key as a boolean.
     */
    @SerializedName("synchronized")
    private int synchronizedFlag;

    @SerializedName("name")
    private String name;

    @SerializedName("date")
    private long date;

    @SerializedName("modifyTime")
    private long modifyTime;

    @SerializedName("activityType")
    private int activityType;

    @SerializedName("timeElapsed")
    private long timeElapsed;

    @SerializedName("downhillTimeElapsed")
    private long downhillTimeElapsed;

    @SerializedName("uphillTimeElapsed")
    private long uphillTimeElapsed;

    @SerializedName("restTimeElapsed")
    private long restTimeElapsed;

    @SerializedName("totalDistance")
    private float totalDistance;

    @SerializedName("uphillDistance")
    private float uphillDistance;

    @SerializedName("downhillDistance")
    private float downhillDistance;

    @SerializedName("caloriesBurned")
    private float caloriesBurned;

    @SerializedName("averageSpeed")
    private float averageSpeed;

    @SerializedName("maxSpeed")
    private float maxSpeed;

    @SerializedName("pace")
    private float pace;

    /**
     * May be null: hashCode then adds 0, toString prints "null" through Arrays.toString, and
     * writeToParcel passes the null to Parcel.writeByteArray.
     */
    @SerializedName("previewImage")
    private byte[] previewImage;

    @SerializedName("slope")
    private float slope;

    @SerializedName("rides")
    private int rides;

    @SerializedName("lifts")
    private int lifts;

    @SerializedName("lowestElevation")
    private float lowestElevation;

    @SerializedName("highestElevation")
    private float highestElevation;

    /**
     * The constructor does not check the three lists, but hashCode calls hashCode() on them and
     * writeToParcel calls size() and iterates them, so each list must be non-null for those
     * methods to complete.
     */
    @SerializedName("quickTrips")
    private List<LABQuickTrip> quickTrips;

    @SerializedName("tripPoints")
    private List<LABTripPoint> tripPoints;

    @SerializedName("waypoints")
    private List<LABWaypoint> waypoints;

    /**
     * Guarded non-null by the constructor; equals compares it by reference with ==, while hashCode
     * uses its hashCode().
     */
    @SerializedName("tripState")
    private TripState tripState;

    /**
     * tripId, name and tripState go through Preconditions.checkNotNull before any field is
     * assigned. The other reference arguments are not checked. The three ArrayLists are stored as
     * passed, not copied, so changes the caller makes to them later also change this trip's
     * equals, hashCode and parcel output.
     */
    public LABTrip(
        String tripId, int fromWatch, int inProgress, int synchronizedFlag, String name,
        long date, long modifyTime,
        int activityType,
        long timeElapsed, long downhillTimeElapsed, long uphillTimeElapsed, long restTimeElapsed,
        float totalDistance, float uphillDistance, float downhillDistance,
        float caloriesBurned,
        float averageSpeed, float maxSpeed, float pace,
        byte[] previewImage,
        float slope,
        int rides, int lifts,
        float lowestElevation, float highestElevation,
        ArrayList<LABQuickTrip> quickTrips,
        ArrayList<LABTripPoint> tripPoints, ArrayList<LABWaypoint> waypoints,
        TripState tripState
    ) {
        Preconditions.checkNotNull(tripId, "tripId");
        Preconditions.checkNotNull(name, "name");
        Preconditions.checkNotNull(tripState, "tripState");
        this.tripId = tripId;
        this.fromWatch = fromWatch;
        this.inProgress = inProgress;
        this.synchronizedFlag = synchronizedFlag;
        this.name = name;
        this.date = date;
        this.modifyTime = modifyTime;
        this.activityType = activityType;
        this.timeElapsed = timeElapsed;
        this.downhillTimeElapsed = downhillTimeElapsed;
        this.uphillTimeElapsed = uphillTimeElapsed;
        this.restTimeElapsed = restTimeElapsed;
        this.totalDistance = totalDistance;
        this.uphillDistance = uphillDistance;
        this.downhillDistance = downhillDistance;
        this.caloriesBurned = caloriesBurned;
        this.averageSpeed = averageSpeed;
        this.maxSpeed = maxSpeed;
        this.pace = pace;
        this.previewImage = previewImage;
        this.slope = slope;
        this.rides = rides;
        this.lifts = lifts;
        this.lowestElevation = lowestElevation;
        this.highestElevation = highestElevation;
        this.quickTrips = quickTrips;
        this.tripPoints = tripPoints;
        this.waypoints = waypoints;
        this.tripState = tripState;
    }

    public final String getName() {
        return this.name;
    }

    public final long getDate() {
        return this.date;
    }

    public final int getActivityType() {
        return this.activityType;
    }

    public final float getTotalDistance() {
        return this.totalDistance;
    }

    public final float getCaloriesBurned() {
        return this.caloriesBurned;
    }

    public final float getAverageSpeed() {
        return this.averageSpeed;
    }

    public final float getMaxSpeed() {
        return this.maxSpeed;
    }

    public final long getTimeElapsed() {
        return this.timeElapsed;
    }

    public final float getPace() {
        return this.pace;
    }

    public final float getLowestElevation() {
        return this.lowestElevation;
    }

    public final float getHighestElevation() {
        return this.highestElevation;
    }

    public final long getRestTimeElapsed() {
        return this.restTimeElapsed;
    }

    @Override
    public final String toString() {
        String tripId = this.tripId;
        int fromWatch = this.fromWatch;
        int inProgress = this.inProgress;
        int synchronizedFlag = this.synchronizedFlag;
        String name = this.name;
        long date = this.date;
        long modifyTime = this.modifyTime;
        int activityType = this.activityType;
        long timeElapsed = this.timeElapsed;
        long downhillTimeElapsed = this.downhillTimeElapsed;
        long uphillTimeElapsed = this.uphillTimeElapsed;
        long restTimeElapsed = this.restTimeElapsed;
        float totalDistance = this.totalDistance;
        float uphillDistance = this.uphillDistance;
        float downhillDistance = this.downhillDistance;
        float caloriesBurned = this.caloriesBurned;
        float averageSpeed = this.averageSpeed;
        float maxSpeed = this.maxSpeed;
        float pace = this.pace;
        // Arrays.toString prints the byte contents, so a two-byte image holding 1 and 2 appears as
        // "[1, 2]" instead of an array identity. The lists print through their own toString, which
        // in turn calls each element's toString.
        String previewImage = Arrays.toString(this.previewImage);
        float slope = this.slope;
        int rides = this.rides;
        int lifts = this.lifts;
        float lowestElevation = this.lowestElevation;
        float highestElevation = this.highestElevation;
        List quickTrips = this.quickTrips;
        List tripPoints = this.tripPoints;
        List waypoints = this.waypoints;
        TripState tripState = this.tripState;
        return "LABTrip(tripId=" + tripId + ", fromWatch=" + fromWatch + ", inProgress=" + inProgress + ", synchronized=" + synchronizedFlag + ", name=" + name + ", date=" + date + ", modifyTime=" + modifyTime + ", activityType=" + activityType + ", timeElapsed=" + timeElapsed + ", downhillTimeElapsed=" + downhillTimeElapsed + ", uphillTimeElapsed=" + uphillTimeElapsed + ", restTimeElapsed=" + restTimeElapsed + ", totalDistance=" + totalDistance + ", uphillDistance=" + uphillDistance + ", downhillDistance=" + downhillDistance + ", caloriesBurned=" + caloriesBurned + ", averageSpeed=" + averageSpeed + ", maxSpeed=" + maxSpeed + ", pace=" + pace + ", previewImage=" + previewImage + ", slope=" + slope + ", rides=" + rides + ", lifts=" + lifts + ", lowestElevation=" + lowestElevation + ", highestElevation=" + highestElevation + ", quickTrips=" + quickTrips + ", tripPoints=" + tripPoints + ", waypoints=" + waypoints + ", tripState=" + tripState + ")";
    }

    /**
     * Folds the fields with the usual multiply-by-31 step, in the same order that equals checks
     * them. Integer.hashCode returns the value itself, and Long.hashCode xors the high and low 32
     * bits. For example, if tripId hashes to h and fromWatch is 1, the result after the second
     * step is 31*h + 1. A date of 1L<<32 contributes 1 at its step.
     */
    @Override
    public final int hashCode() {
        int result = this.tripId.hashCode();
        result = result * 31 + Integer.hashCode(this.fromWatch);
        result = result * 31 + Integer.hashCode(this.inProgress);
        result = result * 31 + Integer.hashCode(this.synchronizedFlag);
        result = result * 31 + this.name.hashCode();
        result = result * 31 + Long.hashCode(this.date);
        result = result * 31 + Long.hashCode(this.modifyTime);
        result = result * 31 + Integer.hashCode(this.activityType);
        result = result * 31 + Long.hashCode(this.timeElapsed);
        result = result * 31 + Long.hashCode(this.downhillTimeElapsed);
        result = result * 31 + Long.hashCode(this.uphillTimeElapsed);
        result = result * 31 + Long.hashCode(this.restTimeElapsed);
        // Float.hashCode hashes the float's bit pattern, which matches Float.compare in equals:
        // NaN equals NaN and 0.0f differs from -0.0f. As a result, trips that compare equal also
        // hash equally on these fields.
        result = result * 31 + Float.hashCode(this.totalDistance);
        result = result * 31 + Float.hashCode(this.uphillDistance);
        result = result * 31 + Float.hashCode(this.downhillDistance);
        result = result * 31 + Float.hashCode(this.caloriesBurned);
        result = result * 31 + Float.hashCode(this.averageSpeed);
        result = result * 31 + Float.hashCode(this.maxSpeed);
        result = result * 31 + Float.hashCode(this.pace);
        // A null image contributes 0. Otherwise Arrays.hashCode hashes the bytes, so two separate
        // arrays with the same contents give the same value.
        result = result * 31 + (this.previewImage == null ? 0 : Arrays.hashCode(this.previewImage));
        result = result * 31 + Float.hashCode(this.slope);
        result = result * 31 + Integer.hashCode(this.rides);
        result = result * 31 + Integer.hashCode(this.lifts);
        result = result * 31 + Float.hashCode(this.lowestElevation);
        result = result * 31 + Float.hashCode(this.highestElevation);
        result = result * 31 + this.quickTrips.hashCode();
        result = result * 31 + this.tripPoints.hashCode();
        result = result * 31 + this.waypoints.hashCode();
        result = result * 31 + this.tripState.hashCode();
        return result;
    }

    public final String getTripId() {
        return this.tripId;
    }

    /**
     * Returns the stored list itself as a raw List, so callers lose the element type and any
     * change they make alters this trip directly.
     */
    public final List getTripPoints() {
        return this.tripPoints;
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel contents hold no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LABTrip)) {
            return false;
        } else {
            LABTrip table = (LABTrip) other;
            if (!Preconditions.areEqual(this.tripId, table.tripId)) {
                return false;
            } else if (this.fromWatch != table.fromWatch) {
                return false;
            } else if (this.inProgress != table.inProgress) {
                return false;
            } else if (this.synchronizedFlag != table.synchronizedFlag) {
                return false;
            } else if (!Preconditions.areEqual(this.name, table.name)) {
                return false;
            } else if (this.date != table.date) {
                return false;
            } else if (this.modifyTime != table.modifyTime) {
                return false;
            } else if (this.activityType != table.activityType) {
                return false;
            } else if (this.timeElapsed != table.timeElapsed) {
                return false;
            } else if (this.downhillTimeElapsed != table.downhillTimeElapsed) {
                return false;
            } else if (this.uphillTimeElapsed != table.uphillTimeElapsed) {
                return false;
            } else if (this.restTimeElapsed != table.restTimeElapsed) {
                return false;
            } else if (Float.compare(this.totalDistance, table.totalDistance) != 0) {
                return false;
            } else if (Float.compare(this.uphillDistance, table.uphillDistance) != 0) {
                return false;
            } else if (Float.compare(this.downhillDistance, table.downhillDistance) != 0) {
                return false;
            } else if (Float.compare(this.caloriesBurned, table.caloriesBurned) != 0) {
                return false;
            } else if (Float.compare(this.averageSpeed, table.averageSpeed) != 0) {
                return false;
            } else if (Float.compare(this.maxSpeed, table.maxSpeed) != 0) {
                return false;
            } else if (Float.compare(this.pace, table.pace) != 0) {
                return false;
            } else if (!Preconditions.areEqual(this.previewImage, table.previewImage)) {
                return false;
            } else if (Float.compare(this.slope, table.slope) != 0) {
                return false;
            } else if (this.rides != table.rides) {
                return false;
            } else if (this.lifts != table.lifts) {
                return false;
            } else if (Float.compare(this.lowestElevation, table.lowestElevation) != 0) {
                return false;
            } else if (Float.compare(this.highestElevation, table.highestElevation) != 0) {
                return false;
            } else if (!Preconditions.areEqual(this.quickTrips, table.quickTrips)) {
                return false;
            } else if (!Preconditions.areEqual(this.tripPoints, table.tripPoints)) {
                return false;
            } else if (!Preconditions.areEqual(this.waypoints, table.waypoints)) {
                return false;
            } else {
                return this.tripState == table.tripState;
            }
        }
    }

    /**
     * Writes each scalar field in declaration order, then each nested list as an int count
     * followed by its elements, and tripState last. Any reader must consume values in exactly this
     * sequence. For example, with two quick trips the parcel holds 2 and then two quick-trip
     * records before the tripPoints count. A new field must be added at the same position on both
     * the writing and the reading side.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Preconditions.checkNotNull(out, "out");
        out.writeString(this.tripId);
        out.writeInt(this.fromWatch);
        out.writeInt(this.inProgress);
        out.writeInt(this.synchronizedFlag);
        out.writeString(this.name);
        out.writeLong(this.date);
        out.writeLong(this.modifyTime);
        out.writeInt(this.activityType);
        out.writeLong(this.timeElapsed);
        out.writeLong(this.downhillTimeElapsed);
        out.writeLong(this.uphillTimeElapsed);
        out.writeLong(this.restTimeElapsed);
        out.writeFloat(this.totalDistance);
        out.writeFloat(this.uphillDistance);
        out.writeFloat(this.downhillDistance);
        out.writeFloat(this.caloriesBurned);
        out.writeFloat(this.averageSpeed);
        out.writeFloat(this.maxSpeed);
        out.writeFloat(this.pace);
        out.writeByteArray(this.previewImage);
        out.writeFloat(this.slope);
        out.writeInt(this.rides);
        out.writeInt(this.lifts);
        out.writeFloat(this.lowestElevation);
        out.writeFloat(this.highestElevation);
        List list = this.quickTrips;
        // Writing the count first tells the reader how many element records follow. An empty list
        // writes only 0.
        out.writeInt(list.size());
        for (final Object element : list) {
            // The list is iterated as raw Objects and cast, so an element of another type would
            // throw ClassCastException here, partway through writing the parcel.
            LABQuickTrip quickTrip = (LABQuickTrip) element;
            quickTrip.writeToParcel(out, flags);
        }

        list = this.tripPoints;
        out.writeInt(list.size());
        for (final Object element : list) {
            LABTripPoint tripPoint = (LABTripPoint) element;
            tripPoint.writeToParcel(out, flags);
        }

        list = this.waypoints;
        out.writeInt(list.size());
        for (final Object element : list) {
            LABWaypoint waypoint = (LABWaypoint) element;
            waypoint.writeToParcel(out, flags);
        }

        // The state writes itself through its own writeToParcel, so its layout is defined by that
        // type.
        this.tripState.writeToParcel(out, flags);
    }

    /**
     * Android rebuilds Parcelable objects through a static field that must be named CREATOR. Here
     * it is a SwitchParcelCreator constructed with 19, and its reading order has to mirror
     * writeToParcel above.
     */
    public static final Parcelable.Creator<LABTrip> CREATOR = new SwitchParcelCreator(19);
}
