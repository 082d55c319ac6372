/*
 * Keeps one in-progress trip in memory and builds it up from location fixes, altitude samples and
 * a one-second clock, publishing every change on a replaying shared flow. startTrip or restore
 * create the snapshot and start the collectors. locationAction filters each fix, turns accepted
 * ones into TripPoints and recomputes distance, speed, pace and calories, while altitudeAction
 * tracks elevation extremes and tickAction advances time and autopauses after 40 seconds without a
 * point. An optional ObtaNo runs inside the trip on its own clock and flow, and each point made
 * while it runs carries its id. The mutable snapshot, the buffers and the job fields are shared by
 * these coroutines, so pause, stop and end cancel the relevant jobs before changing state.
 */
package com.quanoria.android.apps.datatrip

import app.flow2.AccountRepository2 as AccountRepository
import altitude.AltitudeRepository
import altitude2.AltitudeCriteria
import altitude.Altitude
import android.location.Location
import com.quanoria.android.apps.corealtitude.AltitudeRepositoryImpl
import com.quanoria.android.apps.corelocation.TaggedHolder
import com.quanoria.android.apps.corelocation.model.LocationFetchType
import com.quanoria.android.apps.coreweatherbusiness.WeatherRepositoryImpl
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import geo.GeoUtils
import java.util.Date
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.trip.ObtaNo
import app.trip.SpeedData
import app.trip.PhotoRecord as TripModel
import app.trip.TripPoint
import app.user.data.User
import app.export.TripFlowRepository
import app.flow.Preferences2 as Preferences
import app.initializer.AppInitializer
import filters.PreviousLocation
import media.AudioCuesUtils
import media.HealthUtils
import media.MediaUtils
import result.SuccessState

/**
 * The constructor dispatcher backs only the three private scopes; the collectors and both clocks
 * run on Dispatchers.Main.
 */
class TripFlowRepositoryImpl(
    private val locationProvider: TaggedHolder,
    private val altitudeRepository: AltitudeRepository,
    private val accountRepository: AccountRepository,
    private val preferences: Preferences,
    private val geoUtils: GeoUtils,
    private val healthUtils: HealthUtils,
    private val audioCuesUtils: AudioCuesUtils,
    private val mediaUtils: MediaUtils,
    ioDispatcher: CoroutineDispatcher
) : TripFlowRepository {
    /**
     * The SupervisorJob keeps one failed child from cancelling the others, and the empty handler
     * swallows its exception. This scope only runs the geo-data updates from calculateTripGeoData.
     */
    private val locationScope =
        CoroutineScope(ioDispatcher + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })

    /**
     * Hosts the trip clock; its launch overrides the dispatcher with Dispatchers.Main.
     */
    private val tickScope =
        CoroutineScope(ioDispatcher + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })

    /**
     * Hosts the ObtaNo clock, also launched on Dispatchers.Main.
     */
    private val obtaNoScope =
        CoroutineScope(ioDispatcher + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })

    /**
     * Altitude samples since the last accepted point; locationAction averages them into the
     * point's altitude, clears them afterwards and drops fixes while the list is empty.
     */
    private val altitudes = mutableListOf<Float>()
    /**
     * Speeds from fixes since the last point, summarised and cleared when a point is made but kept
     * when a fix is dropped for moving under 10 m.
     */
    private val speeds = mutableListOf<Float>()

    /**
     * replay = 1 hands a late collector the latest emission, including the null sent by endTrip.
     */
    private val tripFlow = MutableSharedFlow<TripModel?>(replay = 1)

    private val obtaNoFlow = MutableSharedFlow<ObtaNo?>(replay = 1)

    private var tickJob: Job? = null
    private var locationJob: Job? = null
    private var userJob: Job? = null
    private var accuracyJob: Job? = null
    private var obtaNoJob: Job? = null

    /**
     * The last fix that passed the filters, with its acceptance time; used by the 1 km / 30 s jump
     * check and replayed as the forced fix by startObtaNo and stopObtaNo.
     */
    private var lastLocation: PreviousLocation? = null
    private var lastAltitude: Altitude? = null
    private var tripSnapshot: TripModel? = null
    private var obtaNo: ObtaNo? = null
    /**
     * Wall-clock time of the last resume or restore, which tickAction waits 40 s past before
     * autopausing; startTrip does not set it, so a fresh trip sees the earlier value, or 0.
     */
    private var startTime = 0L
    private var user: User? = null
    /**
     * Makes the next accepted fix record a point with zero distance, bypassing the 10 m minimum.
     */
    private var ignoreNextLocation = false

    /**
     * The casts require altitudeRepository to be an AltitudeRepositoryImpl whose weatherSource is
     * a WeatherRepositoryImpl, otherwise construction throws ClassCastException.
     */
    init {
        val criteria = AltitudeCriteria()
        val settings = AppInitializer.cacheThresholds()
        val altitudeRepositoryImpl = altitudeRepository as AltitudeRepositoryImpl
        altitudeRepositoryImpl.altitudeSampleCache = criteria
        (altitudeRepositoryImpl.weatherSource as WeatherRepositoryImpl).thresholds = settings
        locationProvider.updateCriteria(LocationFetchType.HIGH_ACCURACY)
    }

    private suspend fun altitudeAction(altitude: Altitude) {
        // Rejected samples leave lastAltitude untouched, and locationAction needs a non-null
        // lastAltitude before it accepts a fix.
        if (!altitude.valid || !altitude.enabled || altitude.stale) return
        lastAltitude = altitude
        try {
            altitudes.add(altitude.value)
        } catch (ignore: Exception) {
        }
        // The sample is buffered even without a trip; only the extremes need one.
        val snapshot = tripSnapshot ?: return
        val trip = snapshot.trip
        // The first altitude of a trip sets both extremes
        if (trip.lowestElevation == 0.0f && trip.highestElevation == 0.0f) {
            trip.lowestElevation = altitude.value
            trip.highestElevation = altitude.value
            tripFlow.emit(snapshot)
            return
        }
        // After seeding, a sample can lower the minimum or raise the maximum but not both: with
        // extremes 100 to 120, a sample of 95 only lowers the minimum.
        if (altitude.value < trip.lowestElevation) {
            trip.lowestElevation = altitude.value
            tripFlow.emit(snapshot)
        }
        if (altitude.value > trip.highestElevation) {
            trip.highestElevation = altitude.value
            tripFlow.emit(snapshot)
        }
    }

    private suspend fun tickAction() {
        // Time advances only while ACTIVE, so PAUSED and AUTOPAUSED trips freeze timeElapsed and
        // restTimeElapsed.
        val snapshot = tripSnapshot ?: return
        if (snapshot.trip.state != TripState.ACTIVE) return
        snapshot.trip.timeElapsed += ONE_SECOND
        snapshot.trip.restTimeElapsed += ONE_SECOND
        tripFlow.emit(snapshot)
        // Autopause after 40 seconds without a new trip point
        if (snapshot.tripPoints.isEmpty()) {
            // With no points yet, 40 s of trip time alone triggers autopause.
            if (snapshot.trip.timeElapsed >= 40.toDuration(DurationUnit.SECONDS).inWholeMilliseconds) {
                autopauseTrip()
            }
        } else {
            // Each point stores timeElapsed as totalTime, so this is time since the last point:
            // 95000 ms elapsed and a point at 50000 ms gives 45000 ms, enough once 40 s have also
            // passed since startTime.
            val pauseFlag = snapshot.trip.timeElapsed - snapshot.tripPoints.last().totalTime
            if (pauseFlag >= 40.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
                && System.currentTimeMillis() - startTime >= 40.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
            ) {
                autopauseTrip()
            }
        }
    }

    private suspend fun autopauseTrip() {
        // With autopause turned off the trip stays ACTIVE and the clock keeps running.
        if (!preferences.isAutopauseEnabled()) return
        val snapshot = tripSnapshot ?: return
        if (obtaNo != null) {
            // Closes the ObtaNo while the state is still ACTIVE, so locationAction accepts its
            // closing fix.
            stopObtaNo()
        }
        snapshot.trip.setState(TripState.AUTOPAUSED)
        // The clock stays stopped until locationAction sees movement and calls resumeTrip.
        tickJob?.cancel()
        tripFlow.emit(snapshot)
    }

    /**
     * Adds calories for the newest segment only, so it must run after the point is appended; the
     * segment starts at the second-to-last point, or null for the first. Weight defaults to 70
     * when no user is loaded.
     */
    private suspend fun calculateCalories() {
        val snapshot = tripSnapshot ?: return
        if (snapshot.tripPoints.isEmpty()) return
        val trip = snapshot.trip
        trip.caloriesBurned += healthUtils.calculateCalories(
            preferences.getActivityType(),
            user?.weight ?: 70.0f,
            if (snapshot.tripPoints.size > 1) snapshot.tripPoints[snapshot.tripPoints.size - 2] else null,
            snapshot.tripPoints.last()
        )
    }

    /**
     * A fresh trip reports false until both an altitude and an accepted fix have arrived.
     */
    override fun isTripActive(): Boolean =
        lastAltitude != null
                && tripSnapshot != null
                && lastLocation != null
                && tripSnapshot?.trip?.state == TripState.ACTIVE

    override suspend fun endTrip(): TripModel? {
        // Stamps the owner from preferences, or 0 when no user id is stored.
        tripSnapshot?.trip?.let { trip ->
            trip.currentUserId = preferences.userId() ?: 0L
        }
        tripSnapshot?.trip?.setState(TripState.HISTORY)

        // The fixes, the altitudes and the clock are handled on other threads than an end from
        // the notification: a step under way finishes its emission before the null below, so no
        // stale record follows the end.
        locationJob?.cancelAndJoin()
        accuracyJob?.cancelAndJoin()
        // userJob and obtaNoJob are cancelled without waiting.
        userJob?.cancel()
        tickJob?.cancelAndJoin()
        obtaNoJob?.cancel()
        obtaNo = null
        // The copy is taken before the snapshot is cleared; returns null when no trip was running.
        val result = tripSnapshot?.copy()
        tripSnapshot = null
        mediaUtils.playStopped()
        tripFlow.emit(null)
        return result
    }

    /**
     * A new collector first gets the current snapshot from onStart and then the replayed value, so
     * it may see the same trip twice; audio cues are checked on every ACTIVE emission, once per
     * collector.
     */
    override fun getTripFlow(): Flow<TripModel?> = tripFlow.onStart { emit(tripSnapshot) }
        .onEach { if (it?.trip?.state == TripState.ACTIVE) audioCuesUtils.checkForCues(it) }

    override fun getTripSnapshot(): TripModel? = tripSnapshot

    override fun getObtaNoFlow(): Flow<ObtaNo?> = obtaNoFlow

    /**
     * Publishes the given model without replacing tripSnapshot, so the next internal update emits
     * the internal snapshot again.
     */
    override suspend fun updateTrip(trip: TripModel) = tripFlow.emit(trip)

    override fun getLastLocationSample(): PreviousLocation? = lastLocation

    override fun getLastAltitudeReading(): Altitude? = lastAltitude

    /**
     * Both collectors run in fresh Main scopes rather than locationScope and are stopped only
     * through these job fields; null fixes are skipped.
     */
    private fun launchLocationScope() {
        locationJob =
            CoroutineScope(Dispatchers.Main).launch {
                locationProvider.getLocationFlow().collect {
                    if (it != null) {
                        locationAction(it)
                    }
                }
            }
        accuracyJob =
            CoroutineScope(Dispatchers.Main).launch {
                altitudeRepository.getAverageAltitudeFlow().collect {
                    altitudeAction(it)
                }
            }
    }

    /**
     * Overwrites tickJob without cancelling an earlier clock; pauseTrip, autopauseTrip and endTrip
     * are where the clock is cancelled.
     */
    private fun launchTickScope() {
        tickJob =
            tickScope.launch(Dispatchers.Main) {
                while (isActive) {
                    delay(ONE_SECOND)
                    tickAction()
                }
            }
    }

    private fun launchUserScope() {
        userJob =
            CoroutineScope(Dispatchers.Main).launch {
                accountRepository.userFlow().collect {
                    // Anything but a SuccessState carrying a User sets user to null, so calories
                    // fall back to the default weight.
                    user = (it as? SuccessState)?.data as? User
                }
            }
    }

    private fun launchObtaNoScope() {
        obtaNoJob =
            obtaNoScope.launch(Dispatchers.Main) {
                // Adds ONE_SECOND to the current ObtaNo after each delay and publishes it; nothing
                // is emitted while obtaNo is null.
                while (isActive) {
                    delay(ONE_SECOND)
                    obtaNo?.let {
                        it.timeElapsed += ONE_SECOND
                        obtaNoFlow.emit(it)
                    }
                }
            }
    }

    /**
     * Fire-and-forget on Dispatchers.IO, working on the same snapshot object the Main-thread code
     * keeps mutating.
     */
    private fun calculateTripGeoData(snapshot: TripModel) {
        locationScope.launch(Dispatchers.IO) {
            geoUtils.updateTripGeoData(snapshot)
        }
    }

    private suspend fun locationAction(location: Location) {
        val startFlow = System.currentTimeMillis()
        val snapshot = tripSnapshot ?: return
        // Without a buffered altitude the fix is dropped before lastLocation is updated.
        val currentAltitude = (if (altitudes.isEmpty()) null else altitudes.average().toFloat()) ?: return
        val timePassed = System.currentTimeMillis()
        val last = lastLocation
        val state = tripSnapshot?.trip?.state
        // A fix needs a reported accuracy under 100 m and at least one valid altitude sample.
        val hasRecentLocation =
            location.hasAccuracy() && location.accuracy < 100.0f
                    && lastAltitude != null
        // Admits ACTIVE and AUTOPAUSED trips, so movement can wake an autopaused trip.
        val isActivePause =
            tripSnapshot != null && state != TripState.HISTORY && state != TripState.PAUSED
        // A jump of more than 1 km within 30 seconds is treated as a GPS error
        val gpsIssueFlag = last != null
                && timePassed - last.timestamp < 30.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
                && last.location.distanceTo(location) > 1000.0f
        if (!hasRecentLocation || !isActivePause || gpsIssueFlag) return

        // Updated even when the fix is later dropped for moving under 10 m, so the jump check
        // compares against the newest accepted fix.
        lastLocation = PreviousLocation(location, timePassed)
        if (location.hasSpeed()) {
            // maxSpeed grows only while ACTIVE, but AUTOPAUSED speeds still feed the point's speed
            // summary.
            if (snapshot.trip.state == TripState.ACTIVE && location.speed > snapshot.trip.maxSpeed) {
                snapshot.trip.maxSpeed = location.speed
            }
            speeds.add(location.speed)
        }
        // Null means drop the fix. A forced fix and a trip's first point get 0 m; otherwise the
        // straight-line distance to the last point must reach 10 m, so 8 m is dropped while 12 m
        // is added in full.
        val distanceFlag: Float? =
            if (ignoreNextLocation) {
                ignoreNextLocation = false
                0.0f
            } else if (tripSnapshot?.tripPoints?.isNotEmpty() == true) {
                val previousPoint = tripSnapshot?.tripPoints?.lastOrNull()
                val distance =
                    if (previousPoint != null) {
                        val results = FloatArray(1)
                        Location.distanceBetween(
                            previousPoint.latitude,
                            previousPoint.longitude,
                            location.latitude,
                            location.longitude,
                            results
                        )
                        results.first()
                    } else {
                        0.0f
                    }
                if (distance >= 10.0f) {
                    distance
                } else {
                    null
                }
            } else {
                0.0f
            }
        // No point is made here, and the altitudes stay buffered for the next fix.
        if (distanceFlag == null) return

        // Movement of 10 m or more, or a forced point, ends an autopause.
        if (snapshot.trip.state == TripState.AUTOPAUSED) {
            resumeTrip()
        }
        snapshot.trip.totalDistance += distanceFlag
        val speed =
            if (speeds.isEmpty()) {
                SpeedData(0.0f, 0.0f, 0.0f)
            } else {
                var min = speeds.first()
                var max = speeds.first()
                var sum = speeds.first()
                for (value in speeds.drop(1)) {
                    if (value < min) {
                        min = value
                    }
                    if (value > max) {
                        max = value
                    }
                    sum += value
                }
                SpeedData(min, max, sum / speeds.size)
            }

        speeds.clear()
        // The id is the point's index, totalTime the current timeElapsed and the speed the
        // interval's maximum; the ObtaNo id is null when none is running.
        val newTripPoint =
            TripPoint(
                snapshot.tripPoints.size.toLong(),
                snapshot.trip.id,
                obtaNo?.id,
                Date(),
                snapshot.trip.timeElapsed,
                location.latitude,
                location.longitude,
                currentAltitude,
                speed.max,
                distanceFlag,
                emptyList<Any>()
            )
        try {
            altitudes.clear()
        } catch (ignore: Exception) {
        }

        // Assigns a new list instead of adding to the old one, so lists already emitted do not
        // change.
        snapshot.tripPoints = snapshot.tripPoints.toMutableList().also { it.add(newTripPoint) }
        tripSnapshot?.let {
            // The average is taken over each point's stored maximum, not over every fix.
            it.trip.averageSpeed = if (it.tripPoints.isEmpty()) {
                0.0f
            } else {
                it.tripPoints.map { point -> point.speed }.average().toFloat()
            }
        }

        tripSnapshot?.let {
            // Seconds per kilometre: 600000 ms over 2000 m is 10 min / 2 km = 5 min/km, times 60
            // gives 300. Zero distance gives infinity or NaN, and the previous pace is kept.
            val pace = it.trip.timeElapsed / 1000.0 / 60.0 / (it.trip.totalDistance / 1000.0) * 60.0
            if (!pace.isNaN() && !pace.isInfinite()) {
                it.trip.pace = pace.toFloat()
            }
        }

        tripSnapshot?.let {
            calculateTripGeoData(it)
        }

        calculateCalories()
        val obtaNo = obtaNo
        if (obtaNo != null) {
            // ObtaNo statistics come from points tagged with its id, including its zero-distance
            // start point.
            val rideSpeeds = tripSnapshot?.tripPoints
                ?.filter { it.quickTripId == obtaNo.id }
                ?.map { it.speed }
            val newSpeed = if (rideSpeeds.isNullOrEmpty()) {
                SpeedData(0.0f, 0.0f, 0.0f)
            } else {
                SpeedData(
                    rideSpeeds.min(),
                    rideSpeeds.max(),
                    rideSpeeds.average().toFloat()
                )
            }
            obtaNo.distance += distanceFlag
            obtaNo.avgSpeed = newSpeed.avg
            obtaNo.maxSpeed = newSpeed.max
            obtaNoFlow.emit(obtaNo)
        }
        tripFlow.emit(snapshot)
        println("=================== tripFlow time ${System.currentTimeMillis() - startFlow}")
    }

    override suspend fun pauseTrip() {
        val snapshot = tripSnapshot ?: return
        // Stopping the clock first keeps a tick from autopausing in between.
        tickJob?.cancel()
        // A running quick ride closes with its point before the pause turns fixes away.
        if (obtaNo != null) {
            stopObtaNo()
        }
        snapshot.trip.setState(TripState.PAUSED)
        mediaUtils.playPaused()
        tripFlow.emit(snapshot)
    }

    override suspend fun resumeTrip() {
        val snapshot = tripSnapshot ?: return
        // Restarts the 40 s grace period that tickAction waits before autopausing again.
        startTime = System.currentTimeMillis()
        snapshot.trip.setState(TripState.ACTIVE)
        launchTickScope()
        mediaUtils.playStarted()
        tripFlow.emit(snapshot)
    }

    override suspend fun startObtaNo(quick: Boolean) {
        if (tripSnapshot == null) {
            startTrip(quick)
        }
        val snapshot = tripSnapshot ?: return
        // Its id is its index in quickTrips.
        obtaNo = ObtaNo(snapshot.quickTrips.size.toLong(), snapshot.trip.id, 0L, 0.0f, 0.0f, 0.0f, true)
        snapshot.quickTrips = snapshot.quickTrips.toMutableList().also { it.add(obtaNo!!) }
        launchObtaNoScope()
        // obtaNo is already set here, so the zero-distance point carries the new ride's id.
        lastLocation?.let {
            // If the forced fix is dropped before the distance step, for instance with no buffered
            // altitude, the flag stays set and the next accepted fix records the zero-distance
            // point instead.
            ignoreNextLocation = true
            locationAction(it.location)
        }
        obtaNoFlow.emit(obtaNo)
    }

    override suspend fun startTrip(quick: Boolean) {
        println("========= startTrip 1")
        // Replaces any current snapshot; the user id falls back to 0.
        tripSnapshot = TripModel.create(quick, preferences.getActivityType(), preferences.userId() ?: 0L)
        launchLocationScope()
        launchTickScope()
        launchUserScope()
        mediaUtils.playStarted()
        tripFlow.emit(tripSnapshot)
        // locationAction drops this fix unless an altitude sample is already buffered.
        locationProvider.getLastKnownLocation()?.let { location ->
            locationAction(location)
        }
    }

    /**
     * Records on from an unfinished trip that the app left when it stopped: its points stay, and
     * the clock runs again only when it was left running.
     */
    suspend fun restore(trip: TripModel) {
        // Unlike startTrip, no sound plays and no last known fix is processed; an AUTOPAUSED trip
        // resumes on movement, while a PAUSED one needs resumeTrip.
        tripSnapshot = trip
        startTime = System.currentTimeMillis()
        launchLocationScope()
        launchUserScope()
        if (trip.trip.state == TripState.ACTIVE) launchTickScope()
        tripFlow.emit(trip)
    }

    override suspend fun stopObtaNo() {
        obtaNo ?: return
        // Cancelling the clock first freezes the ObtaNo's time before its closing point.
        obtaNoJob?.cancel()
        // This runs before obtaNo is cleared, so the closing point still carries the ride's id
        // and distance.
        lastLocation?.let {
            ignoreNextLocation = true
            locationAction(it.location)
        }
        obtaNo = null
        obtaNoFlow.emit(null)
    }

    override suspend fun setActivityType(activityType: ActivityType) {
        // Does nothing when no trip is running.
        tripSnapshot?.let { snapshot ->
            snapshot.trip.activityType = activityType
            tripFlow.emit(snapshot)
        }
    }

    companion object {
        /**
         * The delay of both clocks and the amount each tick adds, in milliseconds.
         */
        private const val ONE_SECOND = 1000L
    }
}
