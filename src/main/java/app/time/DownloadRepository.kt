package app.time

import app.offlinemap2.OfflineMapEntity
import kotlinx.coroutines.flow.Flow
import org.osmdroid.util.BoundingBox

/** The map tile source and the offline maps; the class is datamap.MapRepositoryImpl. */
interface DownloadRepository {
    fun mapSourceFlow(): Flow<String?>

    suspend fun getMapSource(): String?

    fun getOfflineMaps(): Flow<List<OfflineMapEntity>>

    suspend fun saveOfflineMap(id: Long, name: String, boundingBox: BoundingBox)
}
