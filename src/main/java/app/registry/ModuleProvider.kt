package app.registry

import app.offlinemap2.OfflineMapEntity
import kotlinx.coroutines.flow.Flow

/** The offline-maps DAO; the class is ModuleRegistry. */
interface ModuleProvider {
    /** Every offline map, again after each change of the table. */
    fun getAll(): Flow<List<OfflineMapEntity>>

    suspend fun insert(entity: OfflineMapEntity)
}
