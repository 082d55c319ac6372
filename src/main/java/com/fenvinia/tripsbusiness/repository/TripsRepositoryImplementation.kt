/*
 * Moves trips between several local sources and one network source, joining or splitting a trip's
 * summary, points, quick rides, waypoints and point photos along the way. Writes always end in
 * local storage. When a network attempt succeeds, the trip it returns is stored in place of the
 * caller's. Summary reads refresh the cache from the network first and then answer from the cache.
 * synchronize does nothing unless the authenticator reports a login, and it marks a trip synced
 * only after that trip's upload succeeds.
 */
package com.fenvinia.tripsbusiness.repository

import com.fenvinia.tripsbusiness.model.TripState
import u4.Result
import v4.DataAdapter
import v4.NetworkSource
import v4.PhotosSource
import v4.Preferences
import v4.TimeSpan
import v4.TripCacheSource
import v4.TripPointsSource
import w4.Authenticator
import y4.Photo
import y4.Trip
import y4.TripSummary

class TripsRepositoryImplementation(
    private val cacheSource: TripCacheSource,

    private val tripPointsSource: TripPointsSource,
    private val quickRidesSource: DataAdapter,
    private val photosSource: PhotosSource,
    private val waypointsSource: TimeSpan,

    private val networkSource: NetworkSource,
    private val authenticator: Authenticator,
    private val preferences: Preferences): TripRepository {

    /**
     * The summary is saved first and the photos last. Photos come from flattening each point's
     * photo list, so a trip with no points saves an empty photo list.
     */
    private suspend fun addTripWithDataLocally(trip: Trip) {
        cacheSource.addTripSummary(trip.summary)
        tripPointsSource.savePoints(trip.points)
        quickRidesSource.saveQuickRides(trip.quickRides)
        waypointsSource.saveWaypoints(trip.waypoints)

        photosSource.savePhotos(trip.points.map { it.photo }.flatten())
    }

    /**
     * A summary with no stored points gives Failure, so such a trip counts as unavailable. Photos
     * are not loaded here, and the built trip always carries an empty photo list.
     */
    private suspend fun getTripWithData(tripSummary: TripSummary): Result<Error, Trip> {
        val start = System.currentTimeMillis()

        val points = tripPointsSource.getPoints(tripSummary.id)
        if (points.isEmpty())
            return Result.Failure(Error())

        val quickRides = quickRidesSource.getQuickRides(tripSummary.id)
        val waypoints = waypointsSource.getWaypoints(tripSummary.id)
        val photos: List<Photo> = emptyList()

        val trip = Trip(tripSummary, points, quickRides, waypoints, photos)
        return Result.Success(trip)
    }

    /**
     * Deletes in the reverse order of addTripWithDataLocally: dependent data first, the summary
     * last.
     */
    private suspend fun removeTripWithDataLocally(trip: Trip) {
        photosSource.deletePhotos(trip.points.map { it.photo }.flatten())
        waypointsSource.deleteWaypoints(trip.waypoints)
        quickRidesSource.deleteQuickRides(trip.quickRides)
        tripPointsSource.deletePoints(trip.points)

        cacheSource.removeTripSummary(trip.summary)
    }

    /**
     * Unlike addTripWithDataLocally, this uploads photos instead of saving them locally and does
     * not store the summary.
     */
    private suspend fun synchronizeTripData(trip: Trip) {
        tripPointsSource.savePoints(trip.points)
        quickRidesSource.saveQuickRides(trip.quickRides)
        photosSource.uploadPhotos(trip.points.map { it.photo }.flatten())
        waypointsSource.saveWaypoints(trip.waypoints)
    }

    /**
     * Trips with no stored points are skipped without notice. Failed uploads are left unsynced, so
     * the next call tries them again.
     */
    private suspend fun synchronizeTrips() {
        val tripsToSynchronize = cacheSource.getUnsynced(preferences.syncLimit)
        println("----- TRIPS_REPOSITORY ----- not synced: ${tripsToSynchronize.size}")
        if(tripsToSynchronize.isEmpty())
            return

        for(tripSummary in tripsToSynchronize) {
            val tripResult = getTripWithData(tripSummary)
            if(tripResult is Result.Success) {
                val uploadResult = networkSource.addTrip(tripResult.value)
                if(uploadResult is Result.Success)
                    cacheSource.markSynced(tripSummary)
            }
        }
    }

    override suspend fun synchronize() {
        println("----- TRIPS_REPOSITORY ----- synchronize")
        if(!authenticator.isLoggedIn())
            return

        // A syncLimit of zero skips trimCache. Any other value is passed to trimCache before the
        // upload.
        if(preferences.syncLimit == 0) {
            synchronizeTrips()
            return
        }

        cacheSource.trimCache(preferences.syncLimit)
        synchronizeTrips()
    }

    override suspend fun addTrip(trip: Trip, localOnly: Boolean): Trip {
        println("----- TRIPS_REPOSITORY add trip, synced? ${trip.summary.synced}")
        if(localOnly) {
            println("----- TRIPS_REPOSITORY ----- addTrip")
            addTripWithDataLocally(trip)
            return trip
        }

        println("----- TRIPS_REPOSITORY ----- addTrip 2")
        // The state is set before the network call, so it stays HISTORY even when the upload fails
        // and the caller's trip is stored locally.
        trip.summary.state = TripState.HISTORY
        val result = networkSource.addTrip(trip)
        return if(result is Result.Success) {
            println("----- TRIPS_REPOSITORY ----- network success")
            val remoteTrip = result.value
            // The caller's localId is copied onto the trip returned by the network before that
            // trip is stored.
            remoteTrip.summary.localId = trip.summary.localId
            addTripWithDataLocally(remoteTrip)
            remoteTrip
        } else {
            println("----- TRIPS_REPOSITORY ----- network fail")
            addTripWithDataLocally(trip)
            trip
        }
    }

    /**
     * localOnly is ignored here. This is the same local save that addTrip does when localOnly is
     * true.
     */
    override suspend fun modifyTrip(trip: Trip, localOnly: Boolean): Trip {
        println("----- TRIPS_REPOSITORY ----- modifyTrip")
        addTripWithDataLocally(trip)
        return trip
    }

    override suspend fun getTrips(offset: Int, limit: Int, filterInProgress: Boolean): List<TripSummary> {
        println("----- TRIPS_REPOSITORY ----- getTrips")

        // A network failure is only logged. The cache is returned either way, so offline callers
        // get cached data rather than an error.
        val networkResult = networkSource.getTripSummaries()
        if (networkResult is Result.Success) {
            println("----- TRIPS_REPOSITORY ----- getTrips success ${networkResult.value.size}")
            cacheSource.saveTrips(networkResult.value)
        } else
            println("----- TRIPS_REPOSITORY ----- getTrips fail")

        return cacheSource.getTrips(offset, limit, filterInProgress, preferences.syncLimit)
    }

    override suspend fun removeTrip(trip: Trip) {
        println("----- TRIPS_REPOSITORY ----- removeTrip")
        // The network result is ignored, so the local copy is removed even if the remote removal
        // fails.
        networkSource.removeTrip(trip.summary)
        removeTripWithDataLocally(trip)
    }

    override suspend fun getTripsInProgress(): List<Trip> {
        val result = arrayListOf<Trip>()
        // Summaries with no locally stored points are left out of the result.
        val inProgressSummaries = cacheSource.getTripsInProgress(preferences.syncLimit)
        for(tripSummary in inProgressSummaries) {
            val res= getTripWithData(tripSummary)
            if(res is Result.Success)
                result.add(res.value)
        }

        return result
    }

    override suspend fun getTripDetails(tripId: String): Result<Error, Trip> {
        println("----- TRIPS_REPOSITORY ----- getTripDetails")
        val start = System.currentTimeMillis()
        println("getTripDetails start")
        val tripSummary = cacheSource.getSummary(tripId)
        if(tripSummary == null)
            return Result.Failure(Error())

        // Example: a summary with cached points returns without touching the network. A summary
        // with zero cached points causes a network fetch.
        val localTripResult = getTripWithData(tripSummary)
        if(localTripResult is Result.Success) {
            val trip = localTripResult.value
            // Points are sorted by timestamp after loading on both paths, so callers always get
            // them in time order.
            trip.points = trip.points.sortedBy { it.timestamp }

            val time = System.currentTimeMillis() - start
            println("getTripDetails end $time")
            return Result.Success(trip)
        }
        else {
            // Not available locally: fetch from the network and store it
            val networkTripResult = networkSource.getTripDetails(tripId)
            return if(networkTripResult is Result.Success) {
                val trip = networkTripResult.value
                // The fetched trip's points, quick rides and waypoints are stored and its photos
                // uploaded, but its summary is not written to the cache.
                synchronizeTripData(trip)
                trip.points = trip.points.sortedBy { it.timestamp }
                Result.Success(trip)
            } else
                networkTripResult
        }
    }
}
