/*
 * Holds one trip segment as a start point, an optional end point and a list of points, and moves
 * it through an Android Parcel. writeToParcel and the nested creator must stay in lockstep: the
 * start point first, then an int flag saying whether an end point follows, then a count and that
 * many points. Equality and hashing cover all three fields, so two segments match only when their
 * point lists match element by element and in order.
 */
package app.dravivia.labtrackercore.core.entities.trip

import android.os.Parcel
import android.os.Parcelable

class GeoDataAnalyzeTripPointDict (
    val startPoint: LABTripPoint,
    var endPoint: LABTripPoint?,
    val tripPoints: MutableList<LABTripPoint> = mutableListOf()
) : Parcelable {

    private class GeoDataAnalyzeTripPointDictCreator: Parcelable.Creator<GeoDataAnalyzeTripPointDict> {
        override fun createFromParcel(source: Parcel): GeoDataAnalyzeTripPointDict {
            val startPoint = LABTripPoint.CREATOR.createFromParcel(source)
            // A flag of 0 means writeToParcel saw a null end point and wrote nothing after the
            // flag; any other value means a point follows.
            val endPoint = if (source.readInt() == 0) null else LABTripPoint.CREATOR.createFromParcel(source)
            val tripPointsSize = source.readInt()
            // The list is sized to the count that was written; a count of 0 gives an empty list
            // and the loop never runs.
            val tripPoints = ArrayList<LABTripPoint>(tripPointsSize)
            for (i in 0 until tripPointsSize) {
                tripPoints.add(LABTripPoint.CREATOR.createFromParcel(source))
            }

            return GeoDataAnalyzeTripPointDict(startPoint, endPoint, tripPoints)
        }

        override fun newArray(size: Int): Array<GeoDataAnalyzeTripPointDict?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeoDataAnalyzeTripPointDict> = GeoDataAnalyzeTripPointDictCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeoDataAnalyzeTripPointDict) return false

        if (startPoint != other.startPoint) return false
        if (endPoint != other.endPoint) return false
        if (tripPoints != other.tripPoints) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startPoint.hashCode()
        result = 31 * result + (endPoint?.hashCode() ?: 0)
        result = 31 * result + tripPoints.hashCode()
        return result
    }

    override fun toString(): String {
        return "GeoDataAnalyzeTripPointDict(startPoint=$startPoint, endPoint=$endPoint, tripPoints=$tripPoints)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        startPoint.writeToParcel(dest, flags)
        if (endPoint == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // endPoint is a var, so the compiler cannot smart-cast it after the null check, and !!
            // asserts it is still set.
            endPoint!!.writeToParcel(dest, flags)
        }

        dest.writeInt(tripPoints.size) 
        for (item in tripPoints) item.writeToParcel(dest, flags)
    }
}
