/*
 * Feeds the average altitude flow into an IndexedFlowCollector for the owner with index 1; the
 * other streams use 0 and 2 to 4.
 */
package com.quanoria.android.apps.datatrip

import app.datamapping.IndexedFlowCollector
import com.quanoria.android.apps.corealtitude.AltitudeRepositoryImpl

private class LaunchLocationScopeLambda2(owner: TripFlowRepositoryImpl) {
    private val owner: TripFlowRepositoryImpl

    init {
        this.owner = owner
    }

    suspend operator fun invoke() {
        (owner.altitudeRepository as AltitudeRepositoryImpl).getAverageAltitudeFlow()
            .collect(IndexedFlowCollector(owner, 1))
    }
}
