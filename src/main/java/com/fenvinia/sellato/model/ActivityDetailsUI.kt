/*
 * Carries what one activity detail screen shows and makes it Parcelable by hand. writeToParcel
 * lays the fields out in a fixed order and puts each list's size before its items. The private
 * creator reads them back in exactly that order. Nested UserPreviewUI and DataItemUI values use
 * their own writeToParcel and CREATOR, while chart points go through writeParcelable. A change on
 * one side must be mirrored on the other, or every later field is read from the wrong position.
 */
package com.fenvinia.sellato.model

import android.os.Parcel
import android.os.Parcelable

import app.dravivia.labtrackercore.core.entities.trip.LABTripPoint

data class ActivityDetailsUI(
    val id: String,
    val user: UserPreviewUI,
    val name: String,
    val date: String,
    val activityImgResId: Int,
    val showWatchIco: Boolean,
    var chartPoints: List<LABTripPoint>,
    val data: List<DataItemUI>,
    val segmentsData: List<DataItemUI>,
    val quickRidesData: List<DataItemUI>
) : Parcelable {
    /**
     * Returns 0 because none of the written fields carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            // The user is written inline with no null marker, so the creator calls
            // UserPreviewUI.CREATOR directly at the same position.
            user.writeToParcel(out, flags)
            writeString(name)
            writeString(date)
            writeInt(activityImgResId)
            // The flag is stored as an int, 1 or 0, and the reader treats any non-zero value as
            // true.
            writeInt(if (showWatchIco) 1 else 0)
            // The count lets the creator presize its ArrayList and know how many items follow; for
            // example, 3 is followed by three points.
            writeInt(chartPoints.size)
            for (point in chartPoints) {
                // writeParcelable stores each point's class name along with it, so the reader has
                // to supply a class loader.
                writeParcelable(point, flags)
            }
            writeInt(data.size)
            for (item in data) {
                item.writeToParcel(out, flags)
            }
            writeInt(segmentsData.size)
            for (item in segmentsData) {
                item.writeToParcel(out, flags)
            }
            writeInt(quickRidesData.size)
            for (item in quickRidesData) {
                item.writeToParcel(out, flags)
            }
        }
    }

    private class ActivityDetailsUICreator : Parcelable.Creator<ActivityDetailsUI> {
        override fun createFromParcel(parcel: Parcel): ActivityDetailsUI {
            with(parcel) {
                // readString returns a nullable String, and !! turns a missing value into an
                // exception instead of a null field.
                val id = readString()!!
                val user = UserPreviewUI.CREATOR.createFromParcel(parcel)
                val name = readString()!!
                val date = readString()!!
                val activityImgResId = readInt()
                val showWatchIco = readInt() != 0
                val chartPointsCount = readInt()
                val chartPoints = ArrayList<LABTripPoint>(chartPointsCount)
                for (i in 0 until chartPointsCount) {
                    // The loader of ActivityDetailsUI resolves the stored LABTripPoint class; a
                    // null point makes !! throw.
                    chartPoints.add(readParcelable<LABTripPoint>(ActivityDetailsUI::class.java.classLoader)!!)
                }
                val dataCount = readInt()
                val data = ArrayList<DataItemUI>(dataCount)
                for (i in 0 until dataCount) {
                    data.add(DataItemUI.CREATOR.createFromParcel(parcel))
                }
                val segmentsDataCount = readInt()
                val segmentsData = ArrayList<DataItemUI>(segmentsDataCount)
                for (i in 0 until segmentsDataCount) {
                    segmentsData.add(DataItemUI.CREATOR.createFromParcel(parcel))
                }
                val quickRidesDataCount = readInt()
                val quickRidesData = ArrayList<DataItemUI>(quickRidesDataCount)
                for (i in 0 until quickRidesDataCount) {
                    quickRidesData.add(DataItemUI.CREATOR.createFromParcel(parcel))
                }
                return ActivityDetailsUI(
                    id = id,
                    user = user,
                    name = name,
                    date = date,
                    activityImgResId = activityImgResId,
                    showWatchIco = showWatchIco,
                    chartPoints = chartPoints,
                    data = data,
                    segmentsData = segmentsData,
                    quickRidesData = quickRidesData
                )
            }
        }

        override fun newArray(size: Int): Array<ActivityDetailsUI?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityDetailsUI> = ActivityDetailsUICreator()
    }
}
