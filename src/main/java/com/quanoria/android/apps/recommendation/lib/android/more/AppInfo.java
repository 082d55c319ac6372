/*
 * Immutable description of one recommended app that can be written to a Parcel. The constructor
 * rejects a blank domain, image URL, name or description, a rating outside 1 to 5, and a firebase
 * URL that is present but blank, so every instance that gets built meets these rules. Equality and
 * hashing use all six fields, and writeToParcel emits them in declaration order with a presence
 * marker for the optional rating.
 */
package com.quanoria.android.apps.recommendation.lib.android.more;

import android.os.Parcel;
import android.os.Parcelable;


import checks.Preconditions;

import kotlin.text.StringsKt;

import formatting.Formatter;

import parcel.ParcelCreator;
import com.google.android.material.datepicker.d_2;

public final class AppInfo implements Parcelable {
    /**
     * Any reader of an AppInfo parcel must consume the fields in exactly the order writeToParcel
     * writes them.
     */
    public static final Parcelable.Creator<AppInfo> CREATOR = new ParcelCreator(10);
    public final String domain;
    public final String imageUrl;
    public final String name;
    public final String description;
    /**
     * Null means no rating; when a rating is present it lies between 1.0 and 5.0 inclusive.
     */
    public final Double rating;
    /**
     * This field is optional: null is allowed, but an empty or whitespace-only string is not.
     */
    public final String firebaseUrl;

    public AppInfo(final String domain, final String imageUrl, final String name,
            final String description, final Double rating, final String firebaseUrl) {
        Preconditions.checkNotNullParameter(domain, "domain");
        Preconditions.checkNotNullParameter(imageUrl, "imageUrl");
        Preconditions.checkNotNullParameter(name, "name");
        Preconditions.checkNotNullParameter(description, "description");
        this.domain = domain;
        this.imageUrl = imageUrl;
        this.name = name;
        this.description = description;
        this.rating = rating;
        this.firebaseUrl = firebaseUrl;
        boolean z = false;
        // The checks run in field order, so when several fields are blank only the first one's
        // message is reported.
        if (!(!StringsKt.isBlank(domain))) {
            throw new IllegalArgumentException("Domain cannot be blank".toString());
        } else if (!(!StringsKt.isBlank(imageUrl))) {
            throw new IllegalArgumentException("ImageUrl cannot be blank".toString());
        } else if (!(!StringsKt.isBlank(name))) {
            throw new IllegalArgumentException("Name cannot be blank".toString());
        } else if (!(!StringsKt.isBlank(description))) {
            throw new IllegalArgumentException("Description cannot be blank".toString());
        } else if (rating != null) {
            double doubleValue = rating.doubleValue();
            if (doubleValue >= 1.0D && doubleValue <= 5.0D) {
                z = true;
            }
        } else {
            z = true;
        }
        if (!z) {
            throw new IllegalArgumentException("Rating has to be between 1 and 5".toString());
        } else if (firebaseUrl != null && StringsKt.isBlank(firebaseUrl)) {
            throw new IllegalArgumentException("FirebaseUrl cannot be blank".toString());
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppInfo)) {
            return false;
        }
        final AppInfo other1 = (AppInfo) other;
        if (!Preconditions.areEqual(this.domain, other1.domain)) {
            return false;
        }
        if (!Preconditions.areEqual(this.imageUrl, other1.imageUrl)) {
            return false;
        }
        if (!Preconditions.areEqual(this.name, other1.name)) {
            return false;
        }
        if (!Preconditions.areEqual(this.description, other1.description)) {
            return false;
        }
        if (!Preconditions.areEqual(this.rating, other1.rating)) {
            return false;
        }
        if (!Preconditions.areEqual(this.firebaseUrl, other1.firebaseUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = Formatter.hash(this.description, Formatter
                .hash(this.name, Formatter.hash(this.imageUrl, this.domain.hashCode() * 31, 31), 31), 31);
        int result = 0;
        Double rating = this.rating;
        // A null rating or firebaseUrl contributes 0 to the hash, which matches equals treating
        // two nulls as equal.
        int hash2 = (hash + (rating == null ? 0 : rating.hashCode())) * 31;
        if (this.firebaseUrl != null) {
            result = this.firebaseUrl.hashCode();
        }
        return hash2 + result;
    }

    @Override
    public final String toString() {
        return d_2.l(new StringBuilder("AppInfo(domain=").append(this.domain).append(", imageUrl=")
                        .append(this.imageUrl).append(", name=").append(this.name)
                        .append(", description=").append(this.description).append(", rating=")
                        .append(this.rating).append(", firebaseUrl="), this.firebaseUrl,
                ")");
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        Preconditions.checkNotNullParameter(dest, "dest");
        dest.writeString(this.domain);
        dest.writeString(this.imageUrl);
        dest.writeString(this.name);
        dest.writeString(this.description);
        final Double rating = this.rating;
        // An int marker lets a reader tell a null rating from a number: 0 alone stands for null,
        // and 1 is followed by the double value.
        if (rating == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeDouble((double) rating.doubleValue());
        }
        // firebaseUrl is written last, after the rating block, and may be null.
        dest.writeString(this.firebaseUrl);
    }
}
