package com.quanoria.android.apps.billing.lib.android.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import gi.a_2;

import parcel.ParcelCreator;

import q.c_2;

/**
 * One paywall feature: title, description and icon, with blank text rejected.
 */
public final class MFeature implements Parcelable {
    public static final Parcelable.Creator<MFeature> CREATOR = new ParcelCreator(9);

    public final String title;
    public final String description;
    public final Icon icon;

    public MFeature(String title, String description, Icon icon) {
        a_2.n(title, "title");
        a_2.n(description, "description");
        a_2.n(icon, "icon");

        this.title = title;
        this.description = description;
        this.icon = icon;

        // The checks run after assignment, but a failure throws, so no invalid instance is ever
        // returned.
        if (kotlin.text.c_2.l0(title)) {
            throw new IllegalArgumentException("title cannot be blank");
        }
        if (kotlin.text.c_2.l0(description)) {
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
        return a_2.g(this.title, mfeature.title) &&
               a_2.g(this.description, mfeature.description) &&
               a_2.g(this.icon, mfeature.icon);
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields as equals, so equal features hash alike.
        return this.icon.hashCode() + c_2.b(this.description, this.title.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "MFeature(title=" + this.title + ", description=" + this.description + ", icon=" + this.icon + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        a_2.n(out, "dest");
        // Field order is title, description, then the icon's int written inline; the reader must
        // follow this order.
        out.writeString(this.title);
        out.writeString(this.description);
        this.icon.writeToParcel(out, flags);
    }
}
