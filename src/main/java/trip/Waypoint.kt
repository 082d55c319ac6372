package trip

import java.util.Date
import java.util.UUID

/** A waypoint the user set on a trip, at one of its points. */
data class Waypoint(
    val id: Int,
    val tripId: UUID,
    val description: String,
    val tripPointId: Int,
    val date: Date,
    val latitude: Double,
    val longitude: Double,
    val elevation: Float,
)
