/*
 * Wraps a list of DataItemUI rows so the list can travel in a Parcel, with equality and hash taken
 * from the list contents. writeToParcel writes the count and then each item. The private creator
 * reads that count back and calls DataItemUI.CREATOR that many times, so both sides must keep the
 * same order.
 */
package com.fenvinia.sellato.model

import android.os.Parcel
import android.os.Parcelable

class ObtaNoUI(val data: List<DataItemUI>) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObtaNoUI) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "ObtaNoUI(data=$data)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count comes first so the reader knows how many items follow; an empty list writes
        // only 0 and reads back as an empty list.
        dest.writeInt(data.size)
        data.forEach { it.writeToParcel(dest, flags) }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ObtaNoUI> = ObtaNoCreator()
    }

    private class ObtaNoCreator : Parcelable.Creator<ObtaNoUI> {
        override fun createFromParcel(parcel: Parcel): ObtaNoUI {
            val size = parcel.readInt()

            val data = ArrayList<DataItemUI>(size)
            (0 until size).forEach { _ ->
                data += DataItemUI.CREATOR.createFromParcel(parcel)
            }

            return ObtaNoUI(data)
        }

        override fun newArray(size: Int) = arrayOfNulls<ObtaNoUI?>(size)
    }
}
