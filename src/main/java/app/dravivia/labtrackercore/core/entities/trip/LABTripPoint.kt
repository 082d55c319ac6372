/*
 * Holds one tracked position within a trip: location, elevation, speed and distance figures, plus
 * attached photos. It can be passed between Android components as a Parcelable or stored through
 * Java serialization. writeToParcel and CREATOR.createFromParcel work as a pair and must handle
 * fields in exactly the same order, with each nullable field preceded by a presence flag. The
 * explicit equals, hashCode and toString cover every constructor property, the private ones
 * included.
 */
package app.dravivia.labtrackercore.core.entities.trip

import android.os.Parcel
import android.os.Parcelable
import app.dravivia.labtrackercore.module.photo.Photo
import pe.c_2
import java.io.Serializable

/**
 * Every property has a default, so the no-argument constructor gives id -1, an empty tripId, zero
 * coordinates and an empty photo list. totalDistance is the only var and can be reassigned after
 * construction.
 */
data class LABTripPoint(
    @c_2("primaryId") private val primaryId: Long? = null,
    @c_2("id") val id: Int = -1,
    @c_2("tripId") val tripId: String = "",
    @c_2("quickTripId") val quickTripId: Int? = null,
    @c_2("timestamp") val timestamp: Long = 0,
    @c_2("latitude") val latitude: Double = 0.0,
    @c_2("longitude") val longitude: Double = 0.0,
    @c_2("elevation") val elevation: Float = 0f,
    @c_2("minElevation") private val minElevation: Float = 0f,
    @c_2("maxElevation") private val maxElevation: Float = 0f,
    @c_2("time") val time: Long = 0,
    @c_2("averageSpeed") val averageSpeed: Float = 0f,
    @c_2("maxSpeed") val maxSpeed: Float = 0f,
    @c_2("minSpeed") private val minSpeed: Float = 0f,
    @c_2("distance") val distance: Float = 0f,
    @c_2("totalDistance") var totalDistance: Float = 0f,
    @c_2("photos") val photos: List<Photo> = ArrayList()
) : Parcelable, Serializable {

    override fun describeContents() = 0
    /**
     * Compares all seventeen properties in constructor order, including the private primaryId,
     * minElevation, maxElevation and minSpeed. Two points that differ only in primaryId are
     * therefore not equal, and photos are compared element by element through List equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LABTripPoint) return false

        if (primaryId != other.primaryId) return false
        if (id != other.id) return false
        if (tripId != other.tripId) return false
        if (quickTripId != other.quickTripId) return false
        if (timestamp != other.timestamp) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (elevation != other.elevation) return false
        if (minElevation != other.minElevation) return false
        if (maxElevation != other.maxElevation) return false
        if (time != other.time) return false
        if (averageSpeed != other.averageSpeed) return false
        if (maxSpeed != other.maxSpeed) return false
        if (minSpeed != other.minSpeed) return false
        if (distance != other.distance) return false
        if (totalDistance != other.totalDistance) return false
        if (photos != other.photos) return false

        return true
    }

    /**
     * Folds the same seventeen properties with the multiply-by-31 scheme so that it stays
     * consistent with equals, and a null primaryId or quickTripId contributes 0. For a default
     * point the result starts at 0 and becomes 31 * 0 + (-1) = -1 after id. Because totalDistance
     * is a var, reassigning it changes the hash.
     */
    override fun hashCode(): Int {
        var result = primaryId?.hashCode() ?: 0
        result = 31 * result + id
        result = 31 * result + tripId.hashCode()
        result = 31 * result + (quickTripId?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + elevation.hashCode()
        result = 31 * result + minElevation.hashCode()
        result = 31 * result + maxElevation.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + averageSpeed.hashCode()
        result = 31 * result + maxSpeed.hashCode()
        result = 31 * result + minSpeed.hashCode()
        result = 31 * result + distance.hashCode()
        result = 31 * result + totalDistance.hashCode()
        result = 31 * result + photos.hashCode()
        return result
    }

    override fun toString(): String {
        return "LABTripPoint(primaryId=$primaryId, id=$id, tripId=$tripId, quickTripId=$quickTripId, timestamp=$timestamp, latitude=$latitude, longitude=$longitude, elevation=$elevation, minElevation=$minElevation, maxElevation=$maxElevation, time=$time, averageSpeed=$averageSpeed, maxSpeed=$maxSpeed, minSpeed=$minSpeed, distance=$distance, totalDistance=$totalDistance, photos=$photos)"
    }

    /**
     * Writes fields in constructor order, with an Int flag before each nullable value: primaryId =
     * 42 writes 1 then 42L, while null writes only 0. Any change here must be made in
     * createFromParcel as well.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        if (primaryId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(primaryId)
        }
        writeInt(id)
        writeString(tripId)
        if (quickTripId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(quickTripId)
        }
        writeLong(timestamp)
        writeDouble(latitude)
        writeDouble(longitude)
        writeFloat(elevation)
        writeFloat(minElevation)
        writeFloat(maxElevation)
        writeLong(time)
        writeFloat(averageSpeed)
        writeFloat(maxSpeed)
        writeFloat(minSpeed)
        writeFloat(distance)
        writeFloat(totalDistance)
        // Photos are written as a count followed by each photo's own parcel data
        writeInt(photos.size)
        // The same flags are passed on to each Photo, and createFromParcel reads the photos back
        // with Photo.CREATOR in the same order.
        photos.forEach { it.writeToParcel(this, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LABTripPoint> = object : Parcelable.Creator<LABTripPoint> {
            // Reads values in the exact sequence writeToParcel wrote them, and Kotlin's
            // left-to-right evaluation of constructor arguments keeps each read matched to its
            // field. A flag of 0 turns back into null, and readString()!! throws if the parcel
            // holds a null string.
            override fun createFromParcel(parcel: Parcel): LABTripPoint = LABTripPoint(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readLong(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readLong(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt().let { size ->
                    ArrayList<Photo>(size).apply {
                        repeat(size) { add(Photo.CREATOR.createFromParcel(parcel)) }
                    }
                }
            )

            override fun newArray(size: Int): Array<LABTripPoint?> = arrayOfNulls(size)
        }
    }
}
