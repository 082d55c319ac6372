/*
 * Holds one trip photo in several possible forms: an in-memory Bitmap, raw bytes, a remote URL and
 * a local file path, plus its ids and a sync flag. Gson maps the fields to their annotated JSON
 * keys. Only photoId is required, and every other reference field may be null. equals, hashCode
 * and toString handle those nulls. writeToParcel writes the fields in a fixed order, using a
 * presence flag for the optional trip point id and Parcel.writeParcelable for the Bitmap.
 */
package com.zalrovia.legacylabtrip;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import util.Preconditions;

import java.util.Arrays;


/**
 * Implements Parcelable but not Serializable, unlike the trip, point and waypoint classes.
 */
public final class Photo implements Parcelable {
    @SerializedName("photoId")
    private String photoId;

    @SerializedName("id")
    private int id;

    @SerializedName("tripId")
    private String tripId;

    @SerializedName("tripPointId")
    private Integer tripPointId;

    @SerializedName("photo")
    private Bitmap photo;

    @SerializedName("photoByteArray")
    private byte[] photoByteArray;

    @SerializedName("photoUrl")
    private String photoUrl;

    @SerializedName("localPhotoPath")
    private String localPhotoPath;

    /**
     * The same "synchronized" JSON key as in LABTrip, held here as a boolean instead of an int.
     */
    @SerializedName("synchronized")
    private boolean synchronizedFlag;

    /**
     * Only photoId goes through checkNotNull, and hashCode uses it without a null test. All other
     * fields are stored as passed.
     */
    public Photo(
        String photoId,
        int id,
        String tripId,
        Integer tripPointId,
        Bitmap photo,
        byte[] photoByteArray,
        String photoUrl,
        String localPhotoPath,
        boolean synchronizedFlag
    ) {
        Preconditions.checkNotNull(photoId, "photoId");
        this.photoId = photoId;
        this.id = id;
        this.tripId = tripId;
        this.tripPointId = tripPointId;
        this.photo = photo;
        this.photoByteArray = photoByteArray;
        this.photoUrl = photoUrl;
        this.localPhotoPath = localPhotoPath;
        this.synchronizedFlag = synchronizedFlag;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Photo)) {
            return false;
        } else {
            Photo image = (Photo) other;
            if (!Preconditions.areEqual(this.photoId, image.photoId)) {
                return false;
            } else if (this.id != image.id) {
                return false;
            } else if (!Preconditions.areEqual(this.tripId, image.tripId)) {
                return false;
            } else if (!Preconditions.areEqual(this.tripPointId, image.tripPointId)) {
                return false;
            } else if (!Preconditions.areEqual(this.photo, image.photo)) {
                return false;
            } else if (!Preconditions.areEqual(this.photoByteArray, image.photoByteArray)) {
                return false;
            } else if (!Preconditions.areEqual(this.photoUrl, image.photoUrl)) {
                return false;
            } else if (!Preconditions.areEqual(this.localPhotoPath, image.localPhotoPath)) {
                return false;
            } else {
                return this.synchronizedFlag == image.synchronizedFlag;
            }
        }
    }

    @Override
    public final String toString() {
        String photoId = this.photoId;
        int id = this.id;
        String tripId = this.tripId;
        Integer tripPointId = this.tripPointId;
        Bitmap photo = this.photo;
        String photoByteArray = Arrays.toString(this.photoByteArray);
        String photoUrl = this.photoUrl;
        String localPhotoPath = this.localPhotoPath;
        boolean synchronizedFlag = this.synchronizedFlag;
        return "Photo(photoId=" + photoId + ", id=" + id + ", tripId=" + tripId + ", tripPointId=" + tripPointId + ", photo=" + photo + ", photoByteArray=" + photoByteArray + ", photoUrl=" + photoUrl + ", localPhotoPath=" + localPhotoPath + ", synchronized=" + synchronizedFlag + ")";
    }

    /**
     * Every nullable field contributes 0 when null, so a photo with just a photoId and id still
     * hashes without dereferencing anything missing. Boolean.hashCode gives fixed, distinct values
     * for true and false.
     */
    @Override
    public final int hashCode() {
        int result = this.photoId.hashCode();
        result = result * 31 + Integer.hashCode(this.id);
        result = result * 31 + (this.tripId == null ? 0 : this.tripId.hashCode());
        result = result * 31 + (this.tripPointId == null ? 0 : this.tripPointId.hashCode());
        result = result * 31 + (this.photo == null ? 0 : this.photo.hashCode());
        result = result * 31 + (this.photoByteArray == null ? 0 : Arrays.hashCode(this.photoByteArray));
        result = result * 31 + (this.photoUrl == null ? 0 : this.photoUrl.hashCode());
        result = result * 31 + (this.localPhotoPath == null ? 0 : this.localPhotoPath.hashCode());
        result = result * 31 + Boolean.hashCode(this.synchronizedFlag);
        return result;
    }

    /**
     * For example, a tripPointId of 3 writes 1 and then 3, while null writes only 0. A reader must
     * check that leading int before reading the id.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Preconditions.checkNotNull(out, "out");
        out.writeString(this.photoId);
        out.writeInt(this.id);
        out.writeString(this.tripId);
        // A missing trip point id is written as 0; a present one as 1 followed by the value.
        int tripPointValue;
        if (this.tripPointId == null) {
            tripPointValue = 0;
        } else {
            out.writeInt(1);
            tripPointValue = this.tripPointId;
        }

        out.writeInt(tripPointValue);
        // writeParcelable records the Bitmap's class along with its data so the reader can rebuild
        // it, and it also accepts a null photo.
        out.writeParcelable(this.photo, flags);
        out.writeByteArray(this.photoByteArray);
        out.writeString(this.photoUrl);
        out.writeString(this.localPhotoPath);
        // Parcel has no boolean writer used here, so the flag is stored as the int 1 or 0.
        out.writeInt(this.synchronizedFlag ? 1 : 0);
    }

    /**
     * The static CREATOR that Android requires, built from SwitchParcelCreator with 22; it must
     * read values back in writeToParcel's order.
     */
    public static final Parcelable.Creator<Photo> CREATOR = new SwitchParcelCreator(22);
}
