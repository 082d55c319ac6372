/*
 * Rebuilds the trip model's objects from a Parcel. Each creator instance is bound to one kind, so
 * a single class can back several CREATOR fields, as TripState does with kind 23. createFromParcel
 * switches on kind and reads each constructor argument in the order that type's writeToParcel
 * wrote it. A Parcel is read strictly in sequence, so one misplaced read shifts every value after
 * it. Nested lists go through readList with the element type's CREATOR, and newArray picks its
 * array type by the same kind.
 */
package com.zalrovia.legacylabtrip;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The creator of the watch's trip model: kinds 18 to 23 of the app's merged parcel creator
 * (app/parcel/SwitchParcelCreator, which stays out of the build with the library copies it holds).
 */
public final class SwitchParcelCreator implements Parcelable.Creator {
    /**
     * Set at construction and never changed. Only 18 to 23 are accepted by either method; any
     * other value throws IllegalArgumentException on first use.
     */
    public final int kind;

    public SwitchParcelCreator(int kind) {
        this.kind = kind;
    }

    // Reads a count followed by that many entries written without null markers.
    private static <T> ArrayList<T> readList(Parcel parcel, Parcelable.Creator<T> creator) {
        // A zero count yields an empty list; a negative one makes the ArrayList constructor throw
        // IllegalArgumentException.
        int size = parcel.readInt();
        ArrayList<T> list = new ArrayList<>(size);
        for (int index = 0; index != size; index++) {
            list.add(creator.createFromParcel(parcel));
        }
        return list;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 18: {
                // An int flag precedes each nullable value: non-zero means the long follows, and
                // zero means null with nothing more read. The two booleans are ints compared with
                // zero the same way.
                return new LABQuickTrip(!(parcel.readInt() == 0) ? Long.valueOf(parcel.readLong()) : null, parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readLong(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), !(parcel.readInt() == 0), !(parcel.readInt() == 0), readList(parcel, LABTripPoint.CREATOR));
            }
            case 19: {
                // The trip's state sits inline as a name string, read through TripState's own
                // creator, so it carries no null flag.
                return new LABTrip(parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.readInt(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.createByteArray(), parcel.readFloat(), parcel.readInt(), parcel.readInt(), parcel.readFloat(), parcel.readFloat(), readList(parcel, LABQuickTrip.CREATOR), readList(parcel, LABTripPoint.CREATOR), readList(parcel, LABWaypoint.CREATOR), TripState.CREATOR.createFromParcel(parcel));
            }
            case 20: {
                return new LABTripPoint(parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()), parcel.readInt(), parcel.readString(), parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null, parcel.readLong(), parcel.readDouble(), parcel.readDouble(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readLong(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), readList(parcel, Photo.CREATOR));
            }
            case 21: {
                return new LABWaypoint(parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null, parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readLong(), parcel.readDouble(), parcel.readDouble(), parcel.readFloat());
            }
            case 22: {
                // Photo's class loader is passed so readParcelable can resolve the class name
                // written before the Bitmap.
                return new Photo(parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null, (Bitmap) parcel.readParcelable(Photo.class.getClassLoader()), parcel.createByteArray(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
            }
            case 23:
                return TripState.valueOf(parcel.readString());
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 18:
                return new LABQuickTrip[size];
            case 19:
                return new LABTrip[size];
            case 20:
                return new LABTripPoint[size];
            case 21:
                return new LABWaypoint[size];
            case 22:
                return new Photo[size];
            case 23:
                return new TripState[size];
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
