/*
 * Holds one segment row for display and carries it across a Parcel: icon resource id, title and
 * time text, two layout flags, its DataItemUI rows, a trip point dictionary and an uphill flag.
 * equals and hashCode cover all eight fields, so two segments match only when every field matches,
 * including the nested list and points. The Parcel stores no field names, so writeToParcel and
 * SegmentCreator must handle the fields in the same sequence.
 */
package com.fenvinia.sellato.model

import android.os.Parcel
import android.os.Parcelable
import app.dravivia.labtrackercore.core.entities.trip.GeoDataAnalyzeTripPointDict

class SegmentUI(
    val iconResId: Int,
    val title: String,
    val time: String,
    val drawAccent: Boolean,
    val addBottomPadding: Boolean,
    val data: List<DataItemUI>,
    val points: GeoDataAnalyzeTripPointDict,
    val isUphill: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SegmentUI) return false

        if (iconResId != other.iconResId) return false
        if (title != other.title) return false
        if (time != other.time) return false
        if (drawAccent != other.drawAccent) return false
        if (addBottomPadding != other.addBottomPadding) return false
        if (data != other.data) return false
        if (points != other.points) return false
        if (isUphill != other.isUphill) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with the multiplier 31, so swapping two fields' values usually changes
        // the result; each boolean adds 1 or 0.
        var result = iconResId
        result = 31 * result + title.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + (if (drawAccent) 1 else 0)
        result = 31 * result + (if (addBottomPadding) 1 else 0)
        result = 31 * result + data.hashCode()
        result = 31 * result + points.hashCode()
        result = 31 * result + (if (isUphill) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "SegmentUI(iconResId=$iconResId, title=$title, time=$time, drawAccent=$drawAccent, addBottomPadding=$addBottomPadding, data=$data, points=$points, isUphill=$isUphill)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(iconResId)
        dest.writeString(title)
        dest.writeString(time)
        // Booleans are stored as the ints 1 or 0; the reader treats any nonzero int as true.
        dest.writeInt(if (drawAccent) 1 else 0)
        dest.writeInt(if (addBottomPadding) 1 else 0)
        // The item count goes first so createFromParcel knows how many DataItemUI entries to read
        // before points.
        dest.writeInt(data.size)
        data.forEach { it.writeToParcel(dest, flags) }
        // writeParcelable stores the class name along with the data, which is why the reader needs
        // a class loader to rebuild points.
        dest.writeParcelable(points, flags)
        dest.writeInt(if (isUphill) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SegmentUI> = SegmentCreator()
    }


    private class SegmentCreator : Parcelable.Creator<SegmentUI> {
        override fun createFromParcel(parcel: Parcel): SegmentUI {
            val iconResId = parcel.readInt()
            // title and time are non-null properties, so a null string read here throws at the !!
            // instead of building the object.
            val title = parcel.readString()!!
            val time = parcel.readString()!!
            val drawAccent = parcel.readInt() != 0
            val addBottomPadding = parcel.readInt() != 0

            val size = parcel.readInt()
            val data = ArrayList<DataItemUI>(size).apply {
                (0 until size).forEach { _ ->
                    add(DataItemUI.CREATOR.createFromParcel(parcel))
                }
            }
            // Resolves the stored class through this class's loader; !! throws if a null was
            // written in place of the points.
            val points = parcel.readParcelable<GeoDataAnalyzeTripPointDict>(
                SegmentUI::class.java.classLoader
            )!!

            val isUphill = parcel.readInt() != 0
            return SegmentUI(iconResId, title, time, drawAccent, addBottomPadding, data, points, isUphill)
        }

        override fun newArray(size: Int): Array<SegmentUI?> = arrayOfNulls(size)
    }
}
