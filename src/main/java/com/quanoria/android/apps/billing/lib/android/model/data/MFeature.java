/*
 * An immutable parcelable feature entry made of a title, a description and an Icon. The
 * constructor rejects null arguments and also a blank title or description. Equality and the hash
 * use all three fields, and parcelling writes the title, then the description, then the icon's id.
 */
package com.quanoria.android.apps.billing.lib.android.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import parcel.ParcelCreator;


public final class MFeature implements Parcelable {
    public static final Parcelable.Creator<MFeature> CREATOR = new ParcelCreator(9);

    public final String title;
    public final String description;
    public final Icon icon;

    public MFeature(String title, String description, Icon icon) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(icon, "icon");

        this.title = title;
        this.description = description;
        this.icon = icon;

        // isBlank is true for "" and for whitespace-only text such as "  ", so both are rejected.
        // The fields are already assigned, but the exception stops the object from being used.
        if (StringsKt.isBlank(title)) {
            throw new IllegalArgumentException("title cannot be blank");
        }
        if (StringsKt.isBlank(description)) {
            throw new IllegalArgumentException("description cannot be blank");
        }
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
        if (!(object instanceof MFeature)) {
            return false;
        }
        MFeature mfeature = (MFeature) object;
        return Intrinsics.areEqual(this.title, mfeature.title) &&
               Intrinsics.areEqual(this.description, mfeature.description) &&
               Intrinsics.areEqual(this.icon, mfeature.icon);
    }

    @Override
    public final int hashCode() {
        // The hash is (title.hashCode() * 31 + description.hashCode()) * 31 + icon.hashCode(). It
        // uses the same three fields as equals, so equal features hash alike.
        return this.icon.hashCode() + (this.title.hashCode() * 31 + this.description.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return "MFeature(title=" + this.title + ", description=" + this.description + ", icon=" + this.icon + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "dest");
        // The read order must match this write order: title, description, then the icon.
        out.writeString(this.title);
        out.writeString(this.description);
        // The icon is written inline as its single int, not as a nested Parcelable carrying a
        // class name.
        this.icon.writeToParcel(out, flags);
    }
}
