/*
 * Represents one quick trip: its identifiers, sync status, elapsed time, distance and speed
 * figures, active and map-display flags, and its points. It can cross a Parcel or go through Java
 * serialization. The companion object serves as the Parcelable creator. It reads the fields in the
 * exact order writeToParcel emits them: the nullable primaryId comes after a presence flag, and
 * the points come after a count. The timing, distance, speed and isActive fields are vars and
 * tripPoints is a mutable list, so a built instance can be updated in place.
 */
package app.dravivia.labtrackercore.core.entities.trip

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import pe.c_2

/**
 * Quick trip.
 *
 * @param primaryId Long. Primary id of a trip.
 * @param syncStatus Int. Synchronization state.
 * @param tripId String. Id of a quick trip.
 * @param id Integer. Quick trip id.
 * @param timeElapsed Long. Time elapsed for quick trip.
 * @param distance Float. Distance traveled.
 * @param averageSpeed Float. Average speed.
 * @param maxSpeed Float. Max speed.
 * @param isActive Boolean. Is active quick trip.
 * @param tripPoints List of trip points.
 */
data class LABQuickTrip(
    @c_2("primaryId") val primaryId: Long? = null,
    @c_2("synchronized") val syncStatus: Int = 0,
    @c_2("tripId") val tripId: String = "",
    @c_2("id") val id: Int = -1,
    @c_2("timeElapsed") var timeElapsed: Long = 0L,
    @c_2("distance") var distance: Float = 0f,
    @c_2("averageSpeed") var averageSpeed: Float = 0f,
    @c_2("maxSpeed") var maxSpeed: Float = 0f,
    @c_2("isActive") var isActive: Boolean = false,
    @c_2("isShowingOnMap") val isShowingOnMap: Boolean = false,
    @c_2("tripPoints") val tripPoints: MutableList<LABTripPoint> = mutableListOf()

) : Parcelable, Serializable {

    companion object CREATOR : Parcelable.Creator<LABQuickTrip> {
        override fun createFromParcel(source: Parcel): LABQuickTrip {
            // The first int is the presence flag for primaryId; 0 means null and no long follows,
            // while any other value means a long is read next.
            return LABQuickTrip(
                if (source.readInt() == 0) null else source.readLong(),
                source.readInt(),
                source.readString()!!,
                source.readInt(),
                source.readLong(),
                source.readFloat(),
                source.readFloat(),
                source.readFloat(),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt().let { ArrayList<LABTripPoint>(it).apply { repeat(it) { add(LABTripPoint.CREATOR.createFromParcel(source)) } } }
            )
        }

        override fun newArray(size: Int): Array<LABQuickTrip?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LABQuickTrip) return false

        if (primaryId != other.primaryId) return false
        if (syncStatus != other.syncStatus) return false
        if (tripId != other.tripId) return false
        if (id != other.id) return false
        if (timeElapsed != other.timeElapsed) return false
        if (distance != other.distance) return false
        if (averageSpeed != other.averageSpeed) return false
        if (maxSpeed != other.maxSpeed) return false
        if (isActive != other.isActive) return false
        if (isShowingOnMap != other.isShowingOnMap) return false
        if (tripPoints != other.tripPoints) return false

        return true
    }

    override fun hashCode(): Int {
        // When primaryId is null, Kotlin's hashCode for a nullable receiver gives 0, so a missing
        // id still hashes without throwing.
        var result = primaryId.hashCode()
        result = 31 * result + syncStatus.hashCode()
        result = 31 * result + tripId.hashCode()
        result = 31 * result + id
        result = 31 * result + timeElapsed.hashCode()
        result = 31 * result + distance.hashCode()
        result = 31 * result + averageSpeed.hashCode()
        result = 31 * result + maxSpeed.hashCode()
        // Each boolean adds 1 or 0, so changing isActive alone changes the hash.
        result = 31 * result + (if (isActive) 1 else 0)
        result = 31 * result + (if (isShowingOnMap) 1 else 0)
        result = 31 * result + tripPoints.hashCode()
        return result
    }

    override fun toString(): String {
        return "LABQuickTrip(primaryId=$primaryId, synchronized=$syncStatus, tripId=$tripId, id=$id, timeElapsed=$timeElapsed, distance=$distance, averageSpeed=$averageSpeed, maxSpeed=$maxSpeed, isActive=$isActive, isShowingOnMap=$isShowingOnMap, tripPoints=$tripPoints)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, a primaryId of 42 writes 1 and then 42, while null writes only 0, which
        // matches the flag check in createFromParcel.
        if (primaryId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(primaryId)
        }
        dest.writeInt(syncStatus)
        dest.writeString(tripId)
        dest.writeInt(id)
        dest.writeLong(timeElapsed)
        dest.writeFloat(distance)
        dest.writeFloat(averageSpeed)
        dest.writeFloat(maxSpeed)
        dest.writeInt(if (isActive) 1 else 0)
        dest.writeInt(if (isShowingOnMap) 1 else 0)
        // The size goes first so the reader knows how many points to parse; the order of the list
        // is kept.
        dest.writeInt(tripPoints.size)
        tripPoints.forEach { it.writeToParcel(dest, flags) }
    }
}
