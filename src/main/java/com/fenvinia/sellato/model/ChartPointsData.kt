/*
 * Wraps a list of trip points as a single Parcelable: the size is written first, then each point
 * through writeParcelable, and the private creator reads the count back and rebuilds the list in
 * the same order.
 */
package com.fenvinia.sellato.model

import android.os.Parcel
import android.os.Parcelable

import app.dravivia.labtrackercore.core.entities.trip.LABTripPoint

data class ChartPointsData(val data: List<LABTripPoint>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(data.size)
            for (item in data) {
                writeParcelable(item, flags)
            }
        }
    }

    private class ChartPointsDataCreator : Parcelable.Creator<ChartPointsData> {
        override fun createFromParcel(parcel: Parcel): ChartPointsData {
            with(parcel) {
                val dataCount = readInt()
                val data = ArrayList<LABTripPoint>(dataCount)
                for (i in 0 until dataCount) {
                    // This class's loader resolves the stored point class, and a null entry makes
                    // !! throw.
                    data.add(readParcelable<LABTripPoint>(ChartPointsData::class.java.classLoader)!!)
                }
                return ChartPointsData(data)
            }
        }

        override fun newArray(size: Int): Array<ChartPointsData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChartPointsData> = ChartPointsDataCreator()
    }
}
