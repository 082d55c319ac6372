/*
 * Turns a trip load result and a user load result into the screen state for the activity details
 * view. Loading and error results map directly to loading and error states. A successful result
 * runs a single pass over the trip: it reads the unit preferences, computes the climb and descent
 * analysis, and stores that analysis and the derived rest time back on the trip object. It then
 * builds the detail rows, segment rows, quick-ride rows, chart data, a title, a time-range text
 * and a photo list, and packs them with the optional user into one Content value.
 */
package com.quanoria.android.apps.activitydetails

import android.content.Context
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import com.quanoria.android.apps.tracker.coremodel.trip.DataItemType
import com.projectoutdoor.coreui.ComposeFileProvider
import labels.DataItemLabels
import units.format.ValueFormatter as DefaultDisplay
import units.format.Display2
import geo.GeoUtils
import items.ActivityData
import app.flow.Preferences2 as PreferencesRepository
import result.ErrorState
import result.LoadingState
import result.SuccessState
import result.UiState
import app.util3.BinaryUtils
import app.ui.state.Content
import app.ui.state.ViewState
import app.trip.PhotoRecord as TripData
import app.trip.ui.TripCardDefaults
import app.trip.GeoDataAnalyzeTripPointDict
import app.ui.ActivityDetailsUI
import app.ui.PhotoUI
import app.user.data.User
import app.util.FlowBuilders
import app.util.toUserMessage
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Context supplies strings and file URIs, geoUtils supplies the climb and descent analysis,
 * display formats values, and repository supplies the chosen units.
 */
class ActivityDetailsUiStateStream(
    private val context: Context,
    private val geoUtils: GeoUtils,
    private val display: Display2,
    private val repository: PreferencesRepository,
) {
    /**
     * Builds the screen state from both results. Only the trip result picks the branch, and the
     * user result is only attached in the success case. Any other UiState subtype falls through to
     * the loading state.
     */
    suspend operator fun invoke(tripResult: UiState, userResult: UiState): ViewState {
        // An ErrorState whose exception is null, or whose user message is null, shows the literal
        // "Error".
        return when (tripResult) {
            is LoadingState -> app.ui.state.LoadingState.INSTANCE
            is ErrorState -> app.ui.state.ErrorState(
                tripResult.exception?.toUserMessage() ?: "Error"
            )
            is SuccessState -> {
                // The cast throws ClassCastException if a success result carries any other data
                // type, so callers must pass a trip record here.
                val tripData = tripResult.data as TripData

                println("======== trip data ${tripData.tripPoints.mapNotNull { it.photos }}")

                // The units are read once per call, so every row, the chart units and the UI model
                // below share the same distance, speed and elevation units.
                val distanceUnit = repository.distanceUnit()
                val speedUnit = repository.speedUnit()
                val elevationUnit = repository.elevationUnit()

                val trip = tripData.trip

                // The analysis is written onto the trip before anything else reads it. The segment
                // rows below read trip.geoData, not the local value, so this ordering matters. A
                // null analysis leaves both lists empty and makes the rest time equal the full
                // elapsed time.
                val geoData = geoUtils.computeGeoData(tripData.tripPoints, trip.totalDistance).also {
                    trip.geoData = it
                }
                println("=======TRIPDET====== ${trip.timeElapsed} ${geoData?.uphillTime} ${trip.geoData?.downhillTime}")

                // Time spent neither on uphill nor on downhill segments
                trip.restTimeElapsed = trip.timeElapsed - (geoData?.downhillTime ?: 0L) - (geoData?.uphillTime ?: 0L)

                // The result can drop below zero when the uphill and downhill times together
                // exceed the elapsed time, so it is clamped. For example, with 3,600,000 ms
                // elapsed, 1,200,000 ms downhill and 1,500,000 ms uphill, the rest time is 900,000
                // ms. If uphill were 2,700,000 ms instead, the rest time would become 0.
                if (trip.restTimeElapsed < 0) {
                    trip.restTimeElapsed = 0
                }

                // The result is passed unchanged to the UI model as its route data.
                val detailData =
                    BinaryUtils.toMapRouteData(tripData, true)

                // Each entry of the default card's detail list must be a DataItemType, since the
                // cast throws otherwise. Each one is formatted against the whole trip record with
                // the three units.
                val details = TripCardDefaults.defaultTripCardData.detailsData.map {
                    display.buildItem(
                        it as DataItemType, tripData,
                        distanceUnit,
                        speedUnit,
                        elevationUnit
                    )
                }

                // Each segment row combines the downhill and uphill lists. It takes the maximum
                // within each list, with 0 for an empty list, then keeps the larger of the two.
                val segments = (TripCardDefaults.defaultTripCardData.segmentsData as List<DataItemType>).map {
                    val g = trip.geoData
                    // Both lists fall back to empty when no analysis exists, so every segment
                    // metric then shows a formatted zero, and the total shows 0.
                    val downhillSegments = (g?.downhillStartPoints ?: emptyList<GeoDataAnalyzeTripPointDict>()) as List<GeoDataAnalyzeTripPointDict>
                    val uphillSegments = (g?.uphillStartPoints ?: emptyList<GeoDataAnalyzeTripPointDict>()) as List<GeoDataAnalyzeTripPointDict>

                    when (it) {
                        // This value is the top speed over all trip points rather than over
                        // segments. A trip with no points shows 0.
                        DataItemType.SEGMENTS_HIGHEST_SPEED -> ActivityData(
                            DataItemLabels.label(it, display.context),
                            display.formatSpeed(
                                speedUnit,
                                tripData.tripPoints.maxOfOrNull { it.speed } ?: 0f,
                                null
                            ),
                            null,
                        )

                        // Every segment needs a non-null endPoint, because the !! operator throws
                        // otherwise. For example, a longest downhill of 90,000 ms and a longest
                        // uphill of 120,000 ms show 120,000 ms.
                        DataItemType.SEGMENTS_LONGEST_DURATION -> ActivityData(
                            DataItemLabels.label(it, display.context),
                            DefaultDisplay.formatDuration(
                                (downhillSegments.maxOfOrNull {
                                    it.endPoint!!.date.time - it.startPoint.date.time
                                } ?: 0L).coerceAtLeast(
                                    uphillSegments.maxOfOrNull {
                                        it.endPoint!!.date.time - it.startPoint.date.time
                                    } ?: 0L)
                            ),
                            null,
                        )

                        // The count is the number of downhill segments plus the number of uphill
                        // segments.
                        DataItemType.SEGMENTS_TOTAL -> ActivityData(
                            DataItemLabels.label(it, display.context),
                            (downhillSegments.size + uphillSegments.size).toString(),
                            null,
                        )

                        // The distance is the difference in cumulative distance between a
                        // segment's end point and its start point.
                        DataItemType.SEGMENTS_LONGEST_DISTANCE -> ActivityData(
                            DataItemLabels.label(it, display.context),
                            display.formatDistance(
                                distanceUnit,
                                (downhillSegments.maxOfOrNull {
                                    it.endPoint!!.totalDistance - it.startPoint.totalDistance
                                } ?: 0f).coerceAtLeast(uphillSegments.maxOfOrNull {
                                    it.endPoint!!.totalDistance - it.startPoint.totalDistance
                                } ?: 0f)
                            ),
                            null,
                        )

                        // A segment that ends lower than it starts gives a negative difference.
                        // Because an empty list contributes 0, the shown value never falls below
                        // 0.
                        DataItemType.SEGMENTS_BIGGEST_ELEVATION_GAIN -> ActivityData(
                            DataItemLabels.label(it, display.context),
                            display.formatElevation(
                                elevationUnit,
                                (downhillSegments.maxOfOrNull {
                                    it.endPoint!!.altitude - it.startPoint.altitude
                                } ?: 0f).coerceAtLeast(uphillSegments.maxOfOrNull {
                                    it.endPoint!!.altitude - it.startPoint.altitude
                                } ?: 0f)
                            ),
                            null,
                        )

                        else -> ActivityData(
                            DataItemLabels.label(it, display.context),
                            "-",
                            null,
                        )
                    }
                }


                // The quick-ride rows are null when the trip has no quick trips, so the UI gets no
                // rows instead of zeros. Otherwise there are always four rows in this fixed order.
                val excerciseRides = (if (tripData.quickTrips.isEmpty()) null else {
                    listOf(
                        DataItemType.SEGMENTS_TOTAL,
                        DataItemType.SEGMENTS_LONGEST_DURATION,
                        DataItemType.SEGMENTS_LONGEST_DISTANCE,
                        DataItemType.SEGMENTS_HIGHEST_SPEED,
                    ).map {
                        when (it) {
                            // This row uses its own quick-rides label rather than the generic
                            // segment label, and it shows the count of quick trips.
                            DataItemType.SEGMENTS_TOTAL -> ActivityData(
                                context.getString(R.string.quick_rides),
                                tripData.quickTrips.size.toString(),
                                null,
                            )

                            // The duration, distance and speed rows each use the largest value of
                            // that field among the quick trips. The empty case cannot reach here,
                            // so the 0 fallbacks are only type defaults.
                            DataItemType.SEGMENTS_LONGEST_DURATION -> ActivityData(
                                DataItemLabels.label(it, context),
                                DefaultDisplay.formatDuration(
                                    tripData.quickTrips.maxByOrNull { it.timeElapsed }?.timeElapsed ?: 0L
                                ),
                                null,
                            )

                            DataItemType.SEGMENTS_LONGEST_DISTANCE -> ActivityData(
                                DataItemLabels.label(it, context),
                                display.formatDistance(
                                    distanceUnit,
                                    tripData.quickTrips.maxByOrNull { it.distance }?.distance ?: 0f
                                ),
                                null,
                            )

                            DataItemType.SEGMENTS_HIGHEST_SPEED -> ActivityData(
                                DataItemLabels.label(it, context),
                                display.formatSpeed(
                                    speedUnit,
                                    tripData.quickTrips.maxByOrNull { it.maxSpeed }?.maxSpeed ?: 0f,
                                    null
                                ),
                                null,
                            )

                            else -> ActivityData(
                                DataItemLabels.label(it, context),
                                "-",
                                null,
                            )
                        }
                    }
                })
                // The chart plots elevation against distance, using real time for its time axis.
                val chartData = FlowBuilders.buildChartData(
                    tripData, ChartMode.ELEVATION_OVER_DISTANCE, ChartTimeMode.REAL_TIME
                )

                // The user is attached only when the user result succeeded. A loading or failed
                // user result yields null.
                Content(
                    ActivityDetailsUI(
                        tripData,
                        tripData.trip.id,
                        tripData.trip.name.ifEmpty {
                            // An empty trip name is replaced by a label based on the start hour in
                            // the device's default time zone. Hours 6–11 give morning, 12–16
                            // afternoon, 17–19 evening, and 20–5 night. For example, a start at
                            // 18:30 gives hour 18, which gives the evening label.
                            val hour = Calendar.getInstance().apply {
                                timeInMillis = tripData.trip.date.time
                            }.get(Calendar.HOUR_OF_DAY)

                            context.getString(
                                when (hour) {
                                    in 6..11 -> R.string.morning_trip
                                    in 12..16 -> R.string.afternoon_trip
                                    in 17..19 -> R.string.evening_trip
                                    else -> R.string.night_trip
                                }
                            )
                        },
                        display.formatDateTime(tripData.trip.date.time),
                        tripData.trip.activityType,
                        tripData.trip.fromWatch,
                        tripData.trip.let {
                            // The range runs from the trip date to the date of the last trip
                            // point. With no points, the end equals the start and the duration is
                            // 0.
                            val startTimeValue = it.date.time
                            val endTimeValue = (tripData.tripPoints.lastOrNull()?.date
                                ?: it.date).time
                            val duration = endTimeValue - startTimeValue
                            val dateFormat = DateFormat.getTimeInstance(DateFormat.MEDIUM)

                            // These are whole hours, truncated. The minutes are the remainder
                            // after removing whole hours. For example, 5,400,000 ms gives 1 hour
                            // and 90 % 60 = 30 minutes.
                            val duration2Str = TimeUnit.MILLISECONDS.toHours(duration)
                            val delta = TimeUnit.MILLISECONDS.toMinutes(
                                duration
                            ) % TimeUnit.HOURS.toMinutes(1)

                            // The result reads "start - end (H hour M min)" in medium time style
                            // for the default locale. The hour part is left out when it is 0, so
                            // 45 minutes reads "(45 min)" with the unit strings.
                            String.format(
                                "%s - %s", dateFormat.format(Date(startTimeValue)),
                                dateFormat.format(Date(endTimeValue))
                            ) + " (" + duration2Str.let {
                                if (it > 0) String.format(
                                    "%d %s",
                                    it,
                                    display.context.getString(
                                        R.string.unit_hour
                                    )
                                ) + " " else ""
                            } +
                                    String.format(
                                        "%d %s",
                                        delta,
                                        display.context.getString(
                                            R.string.unit_min
                                        )
                                    ) + ")"
                        },
                        detailData,
                        details,
                        segments,
                        excerciseRides,
                        chartData,
                        tripData.tripPoints.map { it.photos }.flatten()
                            .map {
                                // Photos from every trip point are flattened into one list in
                                // point order.
                                PhotoUI(
                                    it.photoUrl,
                                    it.localPhotoPath?.let { path ->
                                        try {
                                            ComposeFileProvider.getImageUri(context, path)
                                        } catch (ex: Exception) {
                                            // Any failure to build a file URI for a local path
                                            // leaves the local URI null. The photo is still listed
                                            // with its remote URL.
                                            null
                                        }
                                    })
                            },
                        elevationUnit,
                        distanceUnit,
                        speedUnit,
                        tripData.trip.previewImageLocalPath != null,
                        tripData.trip.fromWatch
                    )
                    ,
                    (userResult as? SuccessState)?.data as User?)
            }

            else -> app.ui.state.LoadingState.INSTANCE
        }
    }

}
