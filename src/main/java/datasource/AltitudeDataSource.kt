package datasource

/**
 * The elevation of a place from an elevation service; [primary] picks the main service or its
 * backup.
 */
interface AltitudeDataSource {
    suspend fun getAltitude(primary: Boolean, latitude: Double, longitude: Double): Result<Float?>
}
