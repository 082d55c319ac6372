/*
 * Holds a described location within a trip, with a tripPointId, a timestamp, coordinates and an
 * elevation. It can be passed between components as a Parcelable or through Java serialization,
 * and writeToParcel and CREATOR.createFromParcel must keep the same field order.
 */
package app.dravivia.labtrackercore.core.entities.trip

import android.os.Parcel
import android.os.Parcelable
import pe.c_2
import java.io.Serializable

data class LABWaypoint(
    @c_2("primaryId") private val primaryId: Long? = null,
    @c_2("id") val id: Int = -1,
    @c_2("tripId") val tripId: String = "",
    @c_2("description") val description: String = "",
    @c_2("tripPointId") val tripPointId: Int = 0,
    @c_2("timestamp") val timestamp: Long = 0,
    @c_2("latitude") val latitude: Double =0.0,
    @c_2("longitude") val longitude: Double = 0.0,
    @c_2("elevation") val elevation: Float = 0f
) : Parcelable, Serializable {

    override fun describeContents() = 0
    /**
     * Compares all nine properties, including the private primaryId, so waypoints that differ only
     * in primaryId are unequal even when every visible field matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LABWaypoint) return false

        if (primaryId != other.primaryId) return false
        if (id != other.id) return false
        if (tripId != other.tripId) return false
        if (description != other.description) return false
        if (tripPointId != other.tripPointId) return false
        if (timestamp != other.timestamp) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (elevation != other.elevation) return false

        return true
    }

    /**
     * Combines the same nine properties with the multiply-by-31 scheme. id and tripPointId are
     * added directly as Ints, and a null primaryId contributes 0.
     */
    override fun hashCode(): Int {
        var result = primaryId?.hashCode() ?: 0
        result = 31 * result + id
        result = 31 * result + tripId.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + tripPointId
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + elevation.hashCode()
        return result
    }

    override fun toString(): String {
        return "LABWaypoint(primaryId=$primaryId, id=$id, tripId=$tripId, description=$description, tripPointId=$tripPointId, timestamp=$timestamp, latitude=$latitude, longitude=$longitude, elevation=$elevation)"
    }

    /**
     * primaryId is the only nullable field, so only it gets the 0 or 1 presence flag ahead of its
     * Long, and the rest follow in constructor order.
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
        writeString(description)
        writeInt(tripPointId)
        writeLong(timestamp)
        writeDouble(latitude)
        writeDouble(longitude)
        writeFloat(elevation)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LABWaypoint> = object : Parcelable.Creator<LABWaypoint> {
            // Mirrors writeToParcel read for read. Both strings use !!, so a null read for tripId
            // or description throws instead of building a waypoint.
            override fun createFromParcel(parcel: Parcel): LABWaypoint = LABWaypoint(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readFloat()
            )

            override fun newArray(size: Int): Array<LABWaypoint?> = arrayOfNulls(size)
        }
    }
}
