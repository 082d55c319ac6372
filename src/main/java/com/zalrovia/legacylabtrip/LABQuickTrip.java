/*
 * Holds one trip run's fields under Gson's JSON key names and writes them to a Parcel, field by
 * field, for the kind-18 case of SwitchParcelCreator to read back. The constructor stores each
 * argument as given, and the parcel layout follows field order exactly.
 */
package com.zalrovia.legacylabtrip;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;


/**
 * A run of a trip that a watch sends, with its own points; parcelled in the order that
 * SwitchParcelCreator reads it back.
 */
public final class LABQuickTrip implements Parcelable, Serializable {
    @SerializedName("primaryId")
    private Long primaryId;

    @SerializedName("id")
    private int id;

    @SerializedName("tripId")
    private String tripId;

    @SerializedName("activityType")
    private int activityType;

    @SerializedName("timeElapsed")
    private long timeElapsed;

    @SerializedName("distance")
    private float distance;

    @SerializedName("averageSpeed")
    private float averageSpeed;

    @SerializedName("maxSpeed")
    private float maxSpeed;

    @SerializedName("isActive")
    private boolean isActive;

    /**
     * The JSON key is a Java keyword, so the field has another name and the annotation maps it to
     * the key.
     */
    @SerializedName("synchronized")
    private boolean synchronizedFlag;

    @SerializedName("tripPoints")
    private List<LABTripPoint> tripPoints;

    public LABQuickTrip(Long primaryId, int id, String tripId, int activityType, long timeElapsed, float distance, float averageSpeed, float maxSpeed, boolean isActive, boolean synchronizedFlag, List<LABTripPoint> tripPoints) {
        this.primaryId = primaryId;
        this.id = id;
        this.tripId = tripId;
        this.activityType = activityType;
        this.timeElapsed = timeElapsed;
        this.distance = distance;
        this.averageSpeed = averageSpeed;
        this.maxSpeed = maxSpeed;
        this.isActive = isActive;
        this.synchronizedFlag = synchronizedFlag;
        this.tripPoints = tripPoints;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A presence flag comes first: 0 means null and nothing follows, 1 is followed by the
        // long.
        if (primaryId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(primaryId);
        }
        out.writeInt(id);
        out.writeString(tripId);
        out.writeInt(activityType);
        out.writeLong(timeElapsed);
        out.writeFloat(distance);
        out.writeFloat(averageSpeed);
        out.writeFloat(maxSpeed);
        // Booleans travel as ints, 1 for true and 0 for false.
        out.writeInt(isActive ? 1 : 0);
        out.writeInt(synchronizedFlag ? 1 : 0);
        // The count comes before the points, and the points carry no null flags, as readList
        // expects. An empty list writes only 0. A null list throws NullPointerException here.
        out.writeInt(tripPoints.size());
        for (LABTripPoint point : tripPoints) {
            point.writeToParcel(out, flags);
        }
    }

    /**
     * Kind 18 selects the LABQuickTrip case of the shared creator.
     */
    public static final Parcelable.Creator<LABQuickTrip> CREATOR = new SwitchParcelCreator(18);
}
