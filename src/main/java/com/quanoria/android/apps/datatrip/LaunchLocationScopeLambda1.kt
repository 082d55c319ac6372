/*
 * Feeds every location update into an IndexedFlowCollector for the owner, tagged with index 0.
 */
package com.quanoria.android.apps.datatrip

import app.datamapping.IndexedFlowCollector

private class LaunchLocationScopeLambda1(private val owner: TripFlowRepositoryImpl) {
    suspend operator fun invoke() {
        owner.locationProvider.locationUpdates()
            .collect(IndexedFlowCollector(owner, 0))
    }
}
