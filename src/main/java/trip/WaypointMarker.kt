package trip

/** A waypoint on a trip's route: where it is (latitude, longitude) and what the user wrote for it. */
data class WaypointMarker(@JvmField val point: Pair<Double, Double>, @JvmField val description: String)
