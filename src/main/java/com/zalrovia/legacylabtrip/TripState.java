package com.zalrovia.legacylabtrip;

import android.os.Parcel;
import android.os.Parcelable;


/** The state of a trip that a watch sends, parcelled by its name. */
public enum TripState implements Parcelable {
    ACTIVE,
    PAUSED,
    AUTOPAUSED,
    HISTORY;

    public static final Parcelable.Creator<TripState> CREATOR = new SwitchParcelCreator(23);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name());
    }
}
