package com.quanoria.android.apps.datamap

import com.quanoria.android.apps.tracker.coredatastore.PreferencesStore

/**
 * Emits the stored map source on start, if any, then loads the map source.
 */
internal class MapRepositoryImplMapSourceCollectLambda(
    private val repository: MapRepositoryImpl,
) : suspend (yn.e_2<String>) -> Unit {

    override suspend fun invoke(p1: yn.e_2<String>) {
        // preferences must be a PreferencesStore, or this cast throws.
        val s = (repository.preferences as PreferencesStore).getMapSource()
        // A null stored source skips the emit, but getMapSource still runs below.
        if (s != null) {
            println("======== MAP RO SOURCE EMIT on start $s")
            p1.emit(s)
        }
        repository.getMapSource()
    }
}
