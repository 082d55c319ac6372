/*
 * Rebuilds ItemSelected actions from a parcel by reading a single int, so the writing side must
 * put exactly that one int first.
 */
package com.quanoria.android.apps.base.ui.lib.android.dialog;

import android.os.Parcel;
import android.os.Parcelable;

public final class ItemSelectedCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new BaseDialog.Action.ItemSelected(parcel.readInt());
    }

    @Override
    public final Object[] newArray(int size) {
        return new BaseDialog.Action.ItemSelected[size];
    }
}
