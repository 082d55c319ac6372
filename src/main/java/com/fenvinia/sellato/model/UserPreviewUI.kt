/*
 * Holds a user's optional image URL and full name and moves them through a Parcel as two strings,
 * in that order.
 */
package com.fenvinia.sellato.model

import android.os.Parcel
import android.os.Parcelable

class UserPreviewUI(
    val imageUrl: String?,
    val fullName: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserPreviewUI) return false

        if (imageUrl != other.imageUrl) return false
        if (fullName != other.fullName) return false

        return true
    }

    override fun hashCode(): Int {
        // A null imageUrl hashes as 0, so two previews without an image and with the same name
        // hash alike, in line with equals.
        var result = imageUrl?.hashCode() ?: 0
        result = 31 * result + fullName.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserPreviewUI(imageUrl=$imageUrl, fullName=$fullName)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, so a missing imageUrl is written as a null string and read
        // back as null.
        dest.writeString(imageUrl)
        dest.writeString(fullName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserPreviewUI> = UserPreviewCreator()

        /**
         * Builds a new instance on each call, with a null imageUrl that a Parcel round trip keeps
         * as null.
         */
        fun createEmpty() = UserPreviewUI(null, "-")
    }


    private class UserPreviewCreator : Parcelable.Creator<UserPreviewUI> {
        override fun createFromParcel(parcel: Parcel): UserPreviewUI =
            UserPreviewUI(
                imageUrl = parcel.readString(),
                fullName = parcel.readString()!!
            )

        override fun newArray(size: Int) = arrayOfNulls<UserPreviewUI?>(size)
    }
}
