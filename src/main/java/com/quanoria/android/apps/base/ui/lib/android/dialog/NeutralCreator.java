/*
 * Yields the Neutral singleton for every parcel, consuming one int first so the parcel position
 * matches what was written for it.
 */
package com.quanoria.android.apps.base.ui.lib.android.dialog;

import android.os.Parcel;
import android.os.Parcelable;

public final class NeutralCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.readInt();
        return BaseDialog.Action.Neutral.INSTANCE;
    }

    @Override
    public final Object[] newArray(int size) {
        return new BaseDialog.Action.Neutral[size];
    }
}
