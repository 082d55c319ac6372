package offlinemap

/** A downloaded map area: its bounds, and the trip or ski resort it was saved for. */
data class OfflineMap(
    val id: Long,
    val name: String,
    val longitudeWest: Double,
    val latitudeNorth: Double,
    val longitudeEast: Double,
    val latitudeSouth: Double,
    val tripId: String?,
    val skiResortId: Long?,
)
