/*
 * Keeps trips in local data sources and a remote source in step, serving reads from local data.
 * getTripWithData joins each trip with its points, photos, locations and waypoints into a
 * PhotoRecord. Writes go through addTripWithDataLocally, which deletes the record's stored rows
 * and then reinserts them. Detail lookups in handleCacheTrip go to the network at most once per
 * ten minutes per trip, tracked in cacheTimestamps, and fall back to local data on failure.
 * Construction starts background uploads on scope, one at a time under syncMutex, while the
 * filtered trips flow reacts to filters, the account preference and trip changes.
 */
package com.quanoria.android.apps.datatrip

import app.trips.QuickTripDao
import app.trips.WaypointDao
import auth.AccessTokenProvider as Authenticator
import com.quanoria.android.apps.roomtrip.RoomPhotosDataSource
import com.quanoria.android.apps.roomtrip.RoomTripPointsDataSource
import com.quanoria.android.apps.roomtrip.RoomTripsDataSource
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.quanoria.android.apps.tracker.coremodel.base.Failure
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import geo.GeoUtils
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.flow.Preferences2
import result.ErrorResult
import result.ErrorState
import result.LoadingState
import result.SuccessState
import result.UiState
import mapping.mapResult
import result.Result2
import result.SuccessResult
import filters.Filters
import filters.TimeSpan
import app.trip.PhotoRecord
import app.trip.Trip
import yc.TripsDataSource
import triprepository.TripsRepository
import filters.AllTimeSpan

/**
 * Five local sources hold the trip and its children, and networkSource is the remote side.
 * appContext is the dispatcher for the background scope.
 */
class TripsRepositoryImplementation(
    private val localTrips: RoomTripsDataSource,
    private val waypointDao: RoomTripPointsDataSource,
    private val tripPointsDao: QuickTripDao,
    private val tripDao: RoomPhotosDataSource,
    private val tripDataDao: WaypointDao,
    private val networkSource: TripsDataSource,
    private val authenticator: Authenticator,
    private val preferences: Preferences2,
    private val geoUtils: GeoUtils,
    appContext: CoroutineDispatcher
) : TripsRepository {

    override var lastSyncTime = 0L
    private var userId: Int = 0
    /**
     * Held for the whole of synchronizeTrips, so the two launches in init and any other caller
     * upload one pass at a time instead of sending the same trips at once.
     */
    private val syncMutex = Mutex()

    /**
     * SupervisorJob keeps one failed launch from cancelling the others. The empty handler drops
     * exceptions that escape a launched coroutine, so background failures go unreported.
     */
    private val scope = CoroutineScope(appContext + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })

    /**
     * Maps a trip id string to the time in milliseconds of its last successful remote fetch in
     * handleCacheTrip. It is held only in memory, so each trip is fetched from the network on its
     * first detail request after construction.
     */
    private val cacheTimestamps = mutableMapOf<String, Long>()

    /**
     * Starts with AllTimeSpan. updateFilters replaces the value, and each new value reruns the
     * filtering in trips.
     */
    override val filters = MutableStateFlow(Filters(null, AllTimeSpan.INSTANCE))

    /**
     * The second combine discards the values of getCompletedTrips and uses it only to re-emit
     * whenever any trip changes. mapLatest cancels loading of the previous list when a newer one
     * arrives.
     */
    private val _tripsWithFilters: Flow<List<PhotoRecord>> =
        combine(
            combine(
                filters,
                preferences.observe().flatMapLatest { accountId -> localTrips.observeUserTrips(accountId) }
            ) { filters, trips ->
                trips.orEmpty().filter { filters.matches(it) }
            },
            localTrips.getCompletedTrips()
        ) { filteredTrips, _ -> filteredTrips }
            .mapLatest { trips -> trips.mapNotNull { getTripWithData(it) } }

    /**
     * Each collector runs its own copy of the combined pipeline, and nothing is cached between
     * collectors.
     */
    override val trips: Flow<List<PhotoRecord>>
        get() = _tripsWithFilters

    /**
     * Both launches start at construction. synchronize reaches synchronizeTrips only when logged
     * in, and the mutex makes the two passes run one after the other.
     */
    init {
        scope.launch { synchronizeTrips() }
        scope.launch(Dispatchers.IO) { synchronize() }
    }

    override suspend fun addTrip(
        trip: PhotoRecord,
        online: Boolean
    ): Result2<PhotoRecord> {
        // The state is forced to HISTORY before any store or upload. When online is true, the trip
        // is stored locally only and no network call is made. Every path returns Success, and it
        // holds the server copy only when the upload succeeds.
        trip.trip.setState(TripState.HISTORY)
        if (online) {
            addTripWithDataLocally(trip)
            return Result2.Success(trip)
        }
        try {
            when (val result = networkSource.addTrip(trip)) {
                is SuccessResult -> {
                    // The server copy keeps the caller's isSynchronized flag and replaces the
                    // given trip locally.
                    val remoteTrip = result.data as PhotoRecord
                    remoteTrip.trip.isSynchronized = trip.trip.isSynchronized
                    addTripWithDataLocally(remoteTrip)
                    return Result2.Success(remoteTrip)
                }
                is ErrorResult -> {
                    addTripWithDataLocally(trip)
                    return Result2.Success(trip)
                }
            }
        } catch (e: Exception) {
        }
        // Fall back to storing the given trip locally
        addTripWithDataLocally(trip)
        return Result2.Success(trip)
    }

    /**
     * Deleting first makes the insert act as a replace. The delete uses this record's own child
     * lists, so stored children not listed in it are left in place. The trip row goes in before
     * its children, and photos are gathered from every trip point.
     */
    suspend fun addTripWithDataLocally(trip: PhotoRecord): Unit {
        // Replace any stored copy of the trip
        removeTripWithDataLocally(trip)
        // Insert trip
        localTrips.addTrip(trip.trip)
        // Insert trip points
        waypointDao.addTripPoints(trip.tripPoints)
        // Insert locations
        tripPointsDao.insertLocations(trip.quickTrips)
        // Insert waypoints
        tripDataDao.insertWaypoints(trip.waypoints)
        // Insert photos of all trip points
        val wayPhotoId = trip.tripPoints.map { it.photos }.flatten()
        tripDao.addPhotosFromSync(wayPhotoId)
    }

    /**
     * Emits LoadingState first, then a SuccessState for each list. A failure upstream ends the
     * flow with one ErrorState.
     */
    override fun observeAllTrips(): Flow<UiState> =
        getAllTripsFlow().map<List<Trip>, UiState> { SuccessState(it) }.asScreenState()

    /**
     * Keeps trips dated at or after from. With from at 10:00, a trip at 10:00 stays and one at
     * 09:59 is dropped.
     */
    override fun getTripsFlow(from: Date): Flow<UiState> =
        observeAllTrips().map { state -> state.mapResult { trips: List<Trip> -> trips.filter { !it.date.before(from) } } }

    /** Loading until the first value, and the failure as an error state. */
    private fun Flow<UiState>.asScreenState(): Flow<UiState> =
        onStart { emit(LoadingState.INSTANCE) }.catch { emit(ErrorState(it)) }

    /**
     * flatMapLatest drops the old account's trip stream as soon as the account preference emits. A
     * null list from the source becomes empty.
     */
    override fun getAllTripsFlow(): Flow<List<Trip>> =
        preferences.observe()
            .flatMapLatest { accountId -> localTrips.observeUserTrips(accountId) }
            .map { trips -> trips.orEmpty() }

    /**
     * Takes only the first emission of each observed source, so the record is a snapshot. Photos
     * are matched to points by tripPointId, and a point with no matching photo keeps its existing
     * photos list.
     */
    private suspend fun getTripWithData(trip: Trip): PhotoRecord? {
        val tripPoints = waypointDao.observeTripPoints(trip.id).firstOrNull() ?: emptyList()
        val photos = tripDao.getPhotosForTrip(trip.id.toString())

        // Populate photos for each point
        tripPoints.forEachIndexed { index, geoPoint ->
            val pointPhotos = photos.filter { it.tripPointId == geoPoint.id }
            if (pointPhotos.isNotEmpty()) tripPoints[index].photos = pointPhotos
        }

        val baseTrip = tripPointsDao.quickTrips(trip.id.toString()).firstOrNull() ?: emptyList()
        val waypoints = tripDataDao.getWaypoints(trip.id.toString()).firstOrNull() ?: emptyList()

        return PhotoRecord(trip, tripPoints, baseTrip, waypoints, emptyList())
    }

    /**
     * Returns NotFound only when the trip is missing locally. On success, geoData is recomputed
     * from the sorted points. A ConcurrentModificationException leaves geoData null, but the
     * record is still returned.
     */
    override suspend fun getTripWithDetails(id: String): Result2<PhotoRecord> {
        val localTrip = localTrips.getTrip(id) ?: return Result2.Error(CommonFailure.NotFound.instance)
        val trip = handleCacheTrip(localTrip)
        if (trip is Result2.Success) {
            val tripWithData = trip.data
            val details = tripWithData.trip
            details.geoData = try {
                geoUtils.computeGeoData(tripWithData.tripPoints, details.totalDistance)
            } catch (e: ConcurrentModificationException) {
                null
            }
            return Result2.Success(tripWithData)
        }
        return trip
    }

    override fun observeTripsMatching(query: String): Flow<UiState> {
        // Each emission of matching trips reloads the data of every match and recomputes its
        // geoData before the first one is picked.
        return localTrips.observeTripsMatching(query)
            .map { trips -> trips.orEmpty() }
            .map { trips -> trips.mapNotNull { getTripWithData(it) } }
            .map { records ->
                records.onEach { it.trip.geoData = geoUtils.computeGeoData(it.tripPoints, it.trip.totalDistance) }
            }
            // The trip with its data, as the detail screens read it; NotFound once it is gone.
            .map<List<PhotoRecord>, UiState> { records -> records.firstOrNull()?.let { SuccessState(it) } ?: ErrorState(CommonFailure.NotFound.instance) }
            .asScreenState()
    }

    /**
     * Uses the account from preferences, or 0 when there is none. Trips whose record comes back
     * null are skipped.
     */
    override suspend fun getTripsInProgress(): List<PhotoRecord> {
        val trips = localTrips.getTripsInProgress(preferences.userId()?.toInt() ?: 0)
        val pointsInProgress = ArrayList<PhotoRecord>()
        trips.forEach { trip ->
            val pr = getTripWithData(trip)
            if (pr != null) pointsInProgress.add(pr)
        }
        return pointsInProgress
    }

    /**
     * A trip is refetched when its last successful fetch is over ten minutes old or was never
     * made, since a missing stamp of 0 gives a huge difference. Example: fetched at 12:00:00, a
     * call at 12:05:00 differs by 300,000 ms, under 600,000, and reads locally; a call at 12:11:00
     * differs by 660,000 and goes to the network. Only successful fetches set the stamp, so after
     * a failure the next call tries the network again.
     */
    private suspend fun handleCacheTrip(trip: Trip): Result2<PhotoRecord> { // Cache Rules
        val cacheTime = System.currentTimeMillis()
        val lastCacheTime = cacheTimestamps[trip.id.toString()] ?: 0L
        val cacheTimeDiff = cacheTime - lastCacheTime

        if (cacheTimeDiff > TimeUnit.MINUTES.toMillis(10)) {
            try {
                when (val result = networkSource.getTripDetails(trip.id.toString())) {
                    is SuccessResult -> {
                        val remoteTrip = result.data as PhotoRecord
                        remoteTrip.trip.isSynchronized = trip.isSynchronized
                        // The record is stored before sorting, so stored rows keep the server's
                        // order while the returned record has its points sorted by date.
                        addTripWithDataLocally(remoteTrip)
                        remoteTrip.tripPoints = remoteTrip.tripPoints.sortedBy { it.date }
                        cacheTimestamps[trip.id.toString()] = cacheTime
                        return Result2.Success(remoteTrip)
                    }
                    is ErrorResult -> {
                        // NotFound triggers one retry with the id upper-cased. On success, the
                        // stamp is still stored under the original id.
                        if (result.exception == CommonFailure.NotFound.instance) {
                            // Retry with the id in upper case
                            when (val retried = networkSource.getTripDetails(trip.id.toString().uppercase(Locale.ROOT))) {
                                is SuccessResult -> {
                                    val remoteTrip = retried.data as PhotoRecord
                                    remoteTrip.trip.isSynchronized = trip.isSynchronized
                                    addTripWithDataLocally(remoteTrip)
                                    remoteTrip.tripPoints = remoteTrip.tripPoints.sortedBy { it.date }
                                    cacheTimestamps[trip.id.toString()] = cacheTime
                                    return Result2.Success(remoteTrip)
                                }
                                is ErrorResult -> {
                                    val localData = getTripWithData(trip)
                                    if (localData != null) {
                                        localData.tripPoints = localData.tripPoints.sortedBy { it.date }
                                        return Result2.Success(localData)
                                    }
                                    return Result2.Error(retried.exception as Failure)
                                }
                            }
                        }
                        val localData = getTripWithData(trip)
                        if (localData != null) {
                            localData.tripPoints = localData.tripPoints.sortedBy { it.date }
                            return Result2.Success(localData)
                        }
                        return Result2.Error(result.exception as Failure)
                    }
                }
            } catch (e: Exception) {
            }
            // Any exception in the network branch ends here, including one thrown while storing
            // the result. The result is local data if there is any, otherwise UnknownFailure.
            val localData = getTripWithData(trip)
            if (localData != null) {
                localData.tripPoints = localData.tripPoints.sortedBy { it.date }
                return Result2.Success(localData)
            }
            return Result2.Error(Failure.UnknownFailure.instance)
        }

        // Within the ten-minute window local data wins, and the network is asked only when no
        // local record is built.
        val localData = getTripWithData(trip)
        if (localData != null) {
            localData.tripPoints = localData.tripPoints.sortedBy { it.date }
            return Result2.Success(localData)
        }
        try {
            when (val result = networkSource.getTripDetails(trip.id.toString())) {
                is SuccessResult -> {
                    val remoteTrip = result.data as PhotoRecord
                    remoteTrip.trip.isSynchronized = trip.isSynchronized
                    // Unlike the stale path, this only inserts the children. It neither removes
                    // old rows nor writes the trip row.
                    synchronizeTripData(remoteTrip)
                    remoteTrip.tripPoints = remoteTrip.tripPoints.sortedBy { it.date }
                    cacheTimestamps[trip.id.toString()] = cacheTime
                    return Result2.Success(remoteTrip)
                }
                is ErrorResult -> {
                    // Errors other than NotFound return at once, with no local fallback.
                    if (result.exception != CommonFailure.NotFound.instance) {
                        return Result2.Error(result.exception as Failure)
                    }
                    // Retry with the id in upper case
                    when (val retried = networkSource.getTripDetails(trip.id.toString().uppercase(Locale.ROOT))) {
                        is SuccessResult -> {
                            val remoteTrip = retried.data as PhotoRecord
                            remoteTrip.trip.isSynchronized = trip.isSynchronized
                            synchronizeTripData(remoteTrip)
                            remoteTrip.tripPoints = remoteTrip.tripPoints.sortedBy { it.date }
                            cacheTimestamps[trip.id.toString()] = cacheTime
                            return Result2.Success(remoteTrip)
                        }
                        is ErrorResult -> {
                            return Result2.Error(retried.exception as Failure)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
        return Result2.Error(Failure.UnknownFailure.instance)
    }

    override suspend fun archiveTrip(trip: Trip) {
        // The state is set on the object before it is passed to archive.
        trip.setState(TripState.HISTORY)
        localTrips.archive(trip)
    }

    override suspend fun modifyTrip(
        trip: PhotoRecord,
        online: Boolean
    ): Result2<PhotoRecord> {
        // When online is true, the trip is stored locally only. Otherwise updateName is sent first
        // and its result is ignored. The trip is stored locally whether the call returns or
        // throws, and every path returns Success.
        return if (online) {
            addTripWithDataLocally(trip)
            Result2.Success(trip)
        } else {
            try {
                networkSource.updateName(trip)
            } catch (e: Exception) {
                addTripWithDataLocally(trip)
                return Result2.Success(trip)
            }
            addTripWithDataLocally(trip)
            Result2.Success(trip)
        }
    }

    override suspend fun removeTrip(trip: PhotoRecord): Unit {
        // Remote deletion is best effort: any exception is dropped and local removal still runs.
        try {
            networkSource.deleteTrip(trip.trip)
        } catch (e: Exception) { }

        removeTripWithDataLocally(trip)
    }

    /**
     * Removes in the reverse of the insert order, children before the trip row, using the child
     * lists carried by the given record.
     */
    suspend fun removeTripWithDataLocally(trip: PhotoRecord): Unit {
        // Remove photos of all trip points
        val wayPhotoId = trip.tripPoints.map { it.photos }.flatten()
        tripDao.removePhotos(wayPhotoId)
        // Remove waypoints
        tripDataDao.removeWaypoints(trip.waypoints)
        // Remove locations
        tripPointsDao.removeLocations(trip.quickTrips)
        // Remove points
        waypointDao.removePoints(trip.tripPoints)
        // Remove trip
        localTrips.removeTrip(trip.trip)
    }

    fun syncTrip(trip: PhotoRecord) {
        // Fire and forget on IO. Failures go to the scope's handler and are dropped.
        scope.launch(Dispatchers.IO) { synchronizeTripData(trip) }
    }

    override suspend fun synchronize() {
        // Does nothing when not logged in. With userId at 0 it goes straight to synchronizeTrips;
        // otherwise it calls getTrips for that user first.
        if (authenticator.isLoggedIn()) {
            if (userId == 0) {
                synchronizeTrips()
                return
            }
            localTrips.getTrips(userId)
            synchronizeTrips()
        }
    }

    /**
     * Adds the children only, with no trip row and nothing removed first. Here photos are inserted
     * before waypoints.
     */
    override suspend fun synchronizeTripData(tripWithPhotos: PhotoRecord) {
        // Insert trip points
        waypointDao.addTripPoints(tripWithPhotos.tripPoints)
        // Insert locations
        tripPointsDao.insertLocations(tripWithPhotos.quickTrips)
        // Insert photos of all trip points
        val photoIds = tripWithPhotos.tripPoints.map { it.photos }.flatten()
        tripDao.addPhotosFromSync(photoIds)
        // Insert waypoints
        tripDataDao.insertWaypoints(tripWithPhotos.waypoints)
    }

    /**
     * Runs under syncMutex. It takes the first snapshot of getTripsForUser for the preference
     * account, or 0 when there is none, and uploads each trip in turn. Only a SuccessResult marks
     * a trip synchronized. A failure to load or upload skips that trip and moves on, and an empty
     * list returns without uploading.
     */
    override suspend fun synchronizeTrips(): Unit = syncMutex.withLock {
        val accountId = preferences.userId()?.toInt() ?: 0

        val unsyncedTrips = localTrips.getTripsForUser(accountId).firstOrNull() ?: emptyList()
        if (unsyncedTrips.isEmpty()) return
        unsyncedTrips.forEach { trip ->
            val tripWithData = try {
                getTripWithData(trip)
            } catch (e: Exception) {
                return@forEach
            } ?: return@forEach
            try {
                val result = networkSource.addTrip(tripWithData)
                if (result is SuccessResult) {
                    localTrips.updateSynchronized(trip)
                }
            } catch (e: Exception) { }
        }
    }

    override fun updateFilters(f: Filters) {
        // Emitted from a launched coroutine, so filters may not yet hold f when this returns. A
        // value equal to the current one produces no new emission, as StateFlow skips equal
        // values.
        scope.launch { filters.emit(f) }
    }
}
