package com.quanoria.android.apps.datamap

import com.quanoria.android.apps.tracker.coredatastore.PreferencesStore

/**
 * Pushes the stored map source into the repository's map source state.
 */
internal class MapRepositoryImplMapSourceFlowLambda(
    private val repository: MapRepositoryImpl,
) : suspend (vn.u_2) -> Unit {

    /**
     * p1 is ignored; each call rereads the stored source and pushes it again.
     */
    override suspend fun invoke(p1: vn.u_2) {
        repository.mapSourceState.i((repository.preferences as PreferencesStore).getMapSource())
    }
}
