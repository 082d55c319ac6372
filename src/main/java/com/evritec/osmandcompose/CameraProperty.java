/*
 * Carries one camera position as a Parcelable value with field-wise equality: a centre point, a
 * zoom, a speed and an optional bounding box. CameraState builds one when it saves and rebuilds
 * itself from one when it restores.
 */
package com.evritec.osmandcompose;

import hashing.HashCombiner;

import android.os.Parcel;
import android.os.Parcelable;

import checks.Preconditions;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;

import formatting.Formatter;

import parcel.ParcelCreator;

public final class CameraProperty implements Parcelable {
    public static final Parcelable.Creator<CameraProperty> CREATOR = new ParcelCreator(24);
    public BoundingBox box;
    public GeoPoint geoPoint;
    public final long speed;
    public double zoom;

    public CameraProperty(GeoPoint geoPoint, double zoom, long speed, BoundingBox box) {
        Preconditions.checkNotNull(geoPoint, "geoPoint");
        this.geoPoint = geoPoint;
        this.zoom = zoom;
        this.speed = speed;
        this.box = box;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraProperty)) {
            return false;
        }
        CameraProperty cameraProperty = (CameraProperty) obj;
        // Double.compare makes a NaN zoom equal to NaN and makes 0.0 unequal to -0.0.
        if (!Preconditions.areEqual(this.geoPoint, cameraProperty.geoPoint) || Double.compare(this.zoom, cameraProperty.zoom) != 0 || this.speed != cameraProperty.speed || !Preconditions.areEqual(this.box, cameraProperty.box)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order geoPoint, zoom, speed, with factor 31 at each step, then
        // adds the box hash, which counts as 0 when the box is null.
        int combined = HashCombiner.combineLong(this.speed, Formatter.combineDouble(this.zoom, this.geoPoint.hashCode() * 31, 31), 31);
        int hashCode;
        BoundingBox boundingBox = this.box;
        if (boundingBox == null) {
            hashCode = 0;
        } else {
            hashCode = boundingBox.hashCode();
        }
        return combined + hashCode;
    }

    @Override
    public final String toString() {
        return "CameraProperty(geoPoint=" + this.geoPoint + ", zoom=" + this.zoom + ", speed=" + this.speed + ", box=" + this.box + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Preconditions.checkNotNull(parcel, "out");
        // Written in the order point, zoom, speed, box; whatever reads the parcel must take the
        // values back in that same order.
        parcel.writeParcelable(this.geoPoint, i);
        parcel.writeDouble(this.zoom);
        parcel.writeLong(this.speed);
        parcel.writeParcelable(this.box, i);
    }
}
