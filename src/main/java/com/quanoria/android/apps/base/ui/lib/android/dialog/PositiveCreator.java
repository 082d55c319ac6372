/*
 * Unparcels to the Positive singleton after reading and dropping one int, so each parcel yields
 * that same instance.
 */
package com.quanoria.android.apps.base.ui.lib.android.dialog;

import android.os.Parcel;
import android.os.Parcelable;

public final class PositiveCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.readInt();
        return BaseDialog.Action.Positive.INSTANCE;
    }

    @Override
    public final Object[] newArray(int size) {
        return new BaseDialog.Action.Positive[size];
    }
}
