/*
 * Carries trip totals split by direction: a list of segments for downhill and for uphill, plus
 * distances, times, vertical totals, a slope, and counts of rides and lifts. These values cross a
 * Parcel. The companion object acts as the Parcelable creator. It reads the two segment lists
 * first and then the scalar fields, in exactly the order writeToParcel writes them. Each list is
 * written as its size followed by its segments. Reordering or adding a field on only one side
 * shifts every later read and corrupts the result.
 */
package app.dravivia.labtrackercore.core.entities.trip

import android.os.Parcel
import android.os.Parcelable

/**
 * Trip statistics.
 */
data class LABGeoData(

    val downhillStartPoints: List<GeoDataAnalyzeTripPointDict>,
    val uphillStartPoints: List<GeoDataAnalyzeTripPointDict>,
    val downhillDistance: Float,
    val uphillDistance: Float,
    val downhillTime: Long,
    val uphillTime: Long,
    val skiVertical: Float,
    val ascentVertical: Float,
    val slope: Double,
    val rides: Int,
    val lifts: Int
    ): Parcelable {

    companion object CREATOR: Parcelable.Creator<LABGeoData> {
        override fun createFromParcel(source: Parcel): LABGeoData {
            // An empty list was written as size 0, so this loop runs zero times and the next int
            // read is the uphill size.
            val downhillStartPointsSize = source.readInt()
            val downhillStartPoints = ArrayList<GeoDataAnalyzeTripPointDict>(downhillStartPointsSize)
            for (i in 0 until downhillStartPointsSize) {
                downhillStartPoints.add(GeoDataAnalyzeTripPointDict.CREATOR.createFromParcel(source))
            }

            val uphillStartPointsSize = source.readInt()
            val uphillStartPoints = ArrayList<GeoDataAnalyzeTripPointDict>(uphillStartPointsSize)
            for (i in 0 until uphillStartPointsSize) {
                uphillStartPoints.add(GeoDataAnalyzeTripPointDict.CREATOR.createFromParcel(source))
            }

            // Kotlin evaluates these arguments left to right, so the reads consume the Parcel in
            // the order they were written: two floats for distances, two longs for times, two
            // floats for verticals, a double for slope, then the ints for rides and lifts.
            return LABGeoData(
                downhillStartPoints,
                uphillStartPoints,
                source.readFloat(),
                source.readFloat(),
                source.readLong(),
                source.readLong(),
                source.readFloat(),
                source.readFloat(),
                source.readDouble(),
                source.readInt(),
                source.readInt()
            )
        }

        override fun newArray(size: Int): Array<LABGeoData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LABGeoData) return false

        // Segment lists compare with List equality, so they match only when they hold equal
        // segments in the same order.
        if (downhillStartPoints != other.downhillStartPoints) return false
        if (uphillStartPoints != other.uphillStartPoints) return false
        if (downhillDistance != other.downhillDistance) return false
        if (uphillDistance != other.uphillDistance) return false
        if (downhillTime != other.downhillTime) return false
        if (uphillTime != other.uphillTime) return false
        if (skiVertical != other.skiVertical) return false
        if (ascentVertical != other.ascentVertical) return false
        if (slope != other.slope) return false
        if (rides != other.rides) return false
        if (lifts != other.lifts) return false

        return true
    }

    /**
     * Combines the same fields that equals checks, in the same order, each time multiplying the
     * running value by 31; rides and lifts are ints and are added directly, without a hashCode
     * call.
     */
    override fun hashCode(): Int {
        var result = downhillStartPoints.hashCode()
        result = 31 * result + uphillStartPoints.hashCode()
        result = 31 * result + downhillDistance.hashCode()
        result = 31 * result + uphillDistance.hashCode()
        result = 31 * result + downhillTime.hashCode()
        result = 31 * result + uphillTime.hashCode()
        result = 31 * result + skiVertical.hashCode()
        result = 31 * result + ascentVertical.hashCode()
        result = 31 * result + slope.hashCode()
        result = 31 * result + rides
        result = 31 * result + lifts
        return result
    }

    override fun toString(): String {
        return "LABGeoData(downhillStartPoints=$downhillStartPoints, uphillStartPoints=$uphillStartPoints, " +
                "downhillDistance=$downhillDistance, uphillDistance=$uphillDistance, downhillTime=$downhillTime, " +
                "uphillTime=$uphillTime, skiVertical=$skiVertical, ascentVertical=$ascentVertical, slope=$slope, " +
                "rides=$rides, lifts=$lifts)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each list goes out as its size followed by its segments, so the reader knows how many to
        // rebuild; for example, two downhill segments write 2, then the first segment, then the
        // second.
        dest.writeInt(downhillStartPoints.size) 
        for (item in downhillStartPoints) item.writeToParcel(dest, flags)

        dest.writeInt(uphillStartPoints.size) 
        for (item in uphillStartPoints) item.writeToParcel(dest, flags)

        dest.writeFloat(downhillDistance)
        dest.writeFloat(uphillDistance)
        dest.writeLong(downhillTime)
        dest.writeLong(uphillTime)
        dest.writeFloat(skiVertical)
        dest.writeFloat(ascentVertical)
        dest.writeDouble(slope)
        dest.writeInt(rides)
        dest.writeInt(lifts)
    }
}
