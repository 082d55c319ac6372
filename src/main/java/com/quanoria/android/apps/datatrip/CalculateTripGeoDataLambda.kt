/*
 * Computes elevation and timing data for one trip record on the calling thread. It then posts the
 * results onto the record from the main dispatcher through the owner's location scope.
 */
package com.quanoria.android.apps.datatrip

import app.trip.GeoData
import app.trip.PhotoRecord
import java.util.ConcurrentModificationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tripdata.GeoUtilsImpl

private class CalculateTripGeoDataLambda(
    private val owner: TripFlowRepositoryImpl,
    private val artifact: PhotoRecord
) {
    operator fun invoke() {
        println("================= calculate job start")
        val geoData: GeoData? = try {
            (owner.geoUtils as GeoUtilsImpl).calculateGeoData(
                artifact.tripPoints,
                artifact.trip.totalDistance
            )
        } catch (e: ConcurrentModificationException) {
            // If the point list is changed while it is being read, the run yields null and the
            // record keeps its old values.
            null
        }
        if (geoData != null) {
            owner.locationScope.launch(Dispatchers.Main) {
                try {
                    artifact.trip.geoData = geoData
                    artifact.trip.elevationDoneSum = geoData.ascentVertical
                    // Rest time is elapsed time minus downhill and uphill time: 3600 - 1200 - 1500
                    // gives 900, while 3600 - 2000 - 2000 gives -400, which is stored as 0.
                    val `val` = artifact.trip.timeElapsed - geoData.downhillTime - geoData.uphillTime
                    artifact.trip.restTimeElapsed = `val`.takeIf { it > 0 } ?: 0L
                    println("================= calculate job complete")
                } catch (e: Exception) {
                }
            }
        }
    }
}
