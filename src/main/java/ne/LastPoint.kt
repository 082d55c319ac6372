package ne

import java.util.Date

/** A point of the trip being recorded, where a waypoint is placed: its point's id, place, altitude and time. */
data class LastPoint(
    val id: Long,
    val latitude: Double,
    val longitude: Double,
    val altitude: Float,
    val date: Date,
)
