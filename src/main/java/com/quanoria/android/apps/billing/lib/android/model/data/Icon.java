/*
 * A parcelable value that holds one resource id, and that id must name a drawable. The check runs
 * in the constructor against the resources of the global LifecycleManagerImpl instance, so an Icon
 * can only be built after that instance is set. Equality and the hash use the id alone, and
 * parcelling writes just that int.
 */
package com.quanoria.android.apps.billing.lib.android.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import parcel.ParcelCreator;

public final class Icon implements Parcelable {
    public static final Parcelable.Creator<Icon> CREATOR = new ParcelCreator(8);

    public final int iconId;

    public Icon(int iconId) {
        this.iconId = iconId;

        LifecycleManagerImpl lifecycleManager = LifecycleManagerImpl.instance;
        // Fails when the lifecycle manager has not been created yet.
        if (lifecycleManager == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // An id that names a string resource gives "string" and is rejected. An id unknown to the
        // resources makes getResourceTypeName throw Resources.NotFoundException before this
        // comparison is reached.
        if (!Intrinsics.areEqual(lifecycleManager.context.getResources().getResourceTypeName(iconId), "drawable")) {
            throw new IllegalArgumentException("iconId is not drawable id");
        }
    }

    @Override
    public final String toString() {
        return "Icon(iconId=" + this.iconId + ")";
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Icon)) {
            return false;
        }
        Icon icon = (Icon) object;
        return this.iconId == icon.iconId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.iconId);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "dest");
        // The whole parcel form is this one int, so the reading side must read exactly one int.
        out.writeInt(this.iconId);
    }
}
