package ne

/** An area of the map by its edges, in degrees. */
class GeoBounds(@JvmField val north: Double, @JvmField val east: Double, @JvmField val south: Double, @JvmField val west: Double)
