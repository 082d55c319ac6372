/*
 * Carries five lists of DataItemType choices and two icon resource ids across a Parcel. The lists
 * are segment preview, downhill list, uphill list, downhill details and uphill details. Each list
 * travels as a count followed by each item's name, and the creator rebuilds each item with
 * DataItemType.valueOf. Every name written must therefore be one valueOf accepts when the parcel
 * is read. The five lists and then the two ints must be read in exactly the order they are
 * written; swapping two blocks would put lists into the wrong fields. SellaToConfig writes and
 * reads this object inline within its own Parcel.
 */
package com.fenvinia.sellato.model

import android.os.Parcel
import android.os.Parcelable

class SegmentsViewDataUI(
    val segmentsPreviewData: List<DataItemType>,
    val segmentDownhillListData: List<DataItemType>,
    val segmentUphillListData: List<DataItemType>,
    val segmentDownhillDetailsData: List<DataItemType>,
    val segmentUphillDetailsData: List<DataItemType>,
    val iconUphillResId: Int,
    val iconDownhillResId: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SegmentsViewDataUI) return false

        if (segmentsPreviewData != other.segmentsPreviewData) return false
        if (segmentDownhillListData != other.segmentDownhillListData) return false
        if (segmentUphillListData != other.segmentUphillListData) return false
        if (segmentDownhillDetailsData != other.segmentDownhillDetailsData) return false
        if (segmentUphillDetailsData != other.segmentUphillDetailsData) return false
        if (iconUphillResId != other.iconUphillResId) return false
        if (iconDownhillResId != other.iconDownhillResId) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the five lists and two ints with the multiplier 31 in declaration order, the same
        // fields equals compares.
        var result = segmentsPreviewData.hashCode()
        result = 31 * result + segmentDownhillListData.hashCode()
        result = 31 * result + segmentUphillListData.hashCode()
        result = 31 * result + segmentDownhillDetailsData.hashCode()
        result = 31 * result + segmentUphillDetailsData.hashCode()
        result = 31 * result + iconUphillResId
        result = 31 * result + iconDownhillResId
        return result
    }

    override fun toString(): String {
        return "SegmentsViewDataUI(segmentsPreviewData=$segmentsPreviewData, segmentDownhillListData=$segmentDownhillListData, segmentUphillListData=$segmentUphillListData, segmentDownhillDetailsData=$segmentDownhillDetailsData, segmentUphillDetailsData=$segmentUphillDetailsData, iconUphillResId=$iconUphillResId, iconDownhillResId=$iconDownhillResId)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(segmentsPreviewData.size)
        // Items are stored by name only, so a two-item list becomes the int 2 followed by two
        // strings.
        segmentsPreviewData.forEach { dest.writeString(it.name) }

        dest.writeInt(segmentDownhillListData.size)
        segmentDownhillListData.forEach { dest.writeString(it.name) }

        dest.writeInt(segmentUphillListData.size)
        segmentUphillListData.forEach { dest.writeString(it.name) }

        dest.writeInt(segmentDownhillDetailsData.size)
        segmentDownhillDetailsData.forEach { dest.writeString(it.name) }

        dest.writeInt(segmentUphillDetailsData.size)
        segmentUphillDetailsData.forEach { dest.writeString(it.name) }

        // The uphill icon is written before the downhill icon, matching the constructor parameter
        // order the reader relies on.
        dest.writeInt(iconUphillResId)
        dest.writeInt(iconDownhillResId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SegmentsViewDataUI> = SegmentsViewDataCreator()
    }

    private class SegmentsViewDataCreator : Parcelable.Creator<SegmentsViewDataUI> {
        override fun createFromParcel(parcel: Parcel): SegmentsViewDataUI {
            // size is reused for all five blocks; each block's count must be read immediately
            // before its names.
            var size = parcel.readInt()

            val segmentsPreviewData = ArrayList<DataItemType>(size)
            (0 until size).forEach { _ ->
                segmentsPreviewData += DataItemType.valueOf(parcel.readString()!!)
            }

            size = parcel.readInt()
            val segmentDownhillListData = ArrayList<DataItemType>(size)
            (0 until size).forEach { _ ->
                segmentDownhillListData += DataItemType.valueOf(parcel.readString()!!)
            }

            size = parcel.readInt()
            val segmentUphillListData = ArrayList<DataItemType>(size)
            (0 until size).forEach { _ ->
                segmentUphillListData += DataItemType.valueOf(parcel.readString()!!)
            }

            size = parcel.readInt()
            val segmentDownhillDetailsData = ArrayList<DataItemType>(size)
            (0 until size).forEach { _ ->
                segmentDownhillDetailsData += DataItemType.valueOf(parcel.readString()!!)
            }

            size = parcel.readInt()
            val segmentUphillDetailsData = ArrayList<DataItemType>(size)
            (0 until size).forEach { _ ->
                segmentUphillDetailsData += DataItemType.valueOf(parcel.readString()!!)
            }

            // The two readInt calls rely on Kotlin evaluating arguments left to right: the first
            // gives iconUphillResId and the second iconDownhillResId, matching the write order.
            return SegmentsViewDataUI(
                segmentsPreviewData,
                segmentDownhillListData,
                segmentUphillListData,
                segmentDownhillDetailsData,
                segmentUphillDetailsData,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SegmentsViewDataUI?> = arrayOfNulls(size)
    }

}
