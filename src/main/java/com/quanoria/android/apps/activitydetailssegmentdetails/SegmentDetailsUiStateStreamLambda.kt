/*
 * Builds the segment details screen state for the one uphill or downhill segment of a loaded trip
 * whose start point id equals segmentId. A loading state or an unknown state gives SegmentLoading,
 * and an error state gives SegmentError. On success it first finds the segment in the trip's geo
 * data and attaches the trip points in its id range. From those points it derives the map route,
 * an optional marker for the selected point, the formatted detail items and the chart entries, all
 * in the units read from preferences. Missing geo data, no matching segment or an empty point
 * range each return a not-found SegmentError.
 */
package com.quanoria.android.apps.activitydetailssegmentdetails

import app.chart.model.ChartData
import com.quanoria.android.apps.tracker.coredatastore.PreferencesStore
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import result.ErrorState
import result.LoadingState
import result.UiState
import result.SuccessState
import segment.SegmentDetails
import segmentstate.SegmentContent
import segmentstate.SegmentError
import segmentstate.SegmentLoading
import app.flow.Preferences2
import app.trip.MapRouteData
import app.trip.PhotoMarker
import app.trip.PhotoRecord
import app.trip.ui.TripCardDefaults
import units.format.Display2
import units.format.ValueFormatter
import app.user.data.User
import app.trip.GeoDataAnalyzeTripPointDict
import app.util.FlowBuilders.buildChartEntries
import app.util.toUserMessage
import com.quanoria.android.apps.tracker.coremodel.trip.DataItemType

class SegmentDetailsUiStateStreamLambda(
    private val preferences: Preferences2,
    private val segmentId: Long,
    private val display: Display2
) {

    /**
     * Each call rebuilds the whole state. viewMode only affects the chart, and
     * selectedTripPointIndex only affects the point marker.
     */
    suspend operator fun invoke(
        photoTrip: UiState,
        currentUser: UiState,
        viewMode: ChartMode,
        selectedTripPointIndex: Long?
    ): Any {
        return when (photoTrip) {
            is LoadingState -> SegmentLoading
            is SuccessState -> {
                val photoRecord = photoTrip.data as PhotoRecord
                val geoData = photoRecord.trip.geoData
                    ?: return SegmentError(CommonFailure.NotFound.instance.toUserMessage())
                val sortedTripPoints = photoRecord.tripPoints
                val selectedMode = (preferences as PreferencesStore).chartTimeMode()
                val distanceUnit = (preferences as PreferencesStore).distanceUnit()
                val elevationUnit = (preferences as PreferencesStore).elevationUnit()
                val speedUnit = (preferences as PreferencesStore).speedUnit()
                // Sorting by start point id fixes the search order. The casts require both geo
                // data lists to hold GeoDataAnalyzeTripPointDict items.
                val downhillSegments =
                    (geoData.downhillStartPoints as List<GeoDataAnalyzeTripPointDict>).sortedWith(compareBy { it.startPoint.id })
                val uphillSegments =
                    (geoData.uphillStartPoints as List<GeoDataAnalyzeTripPointDict>).sortedWith(compareBy { it.startPoint.id })
                // Stays true only when the segment is found among the downhill segments
                var isDownhill = true
                // Downhill segments are searched first, so an id present in both lists resolves to
                // the downhill segment.
                val segment = downhillSegments.find {
                    it.startPoint.id == segmentId
                } ?: run {
                    // Cleared before the uphill search, so it is false both for an uphill match
                    // and when nothing matches; the no-match case returns early.
                    isDownhill = false
                    uphillSegments.find {
                        it.startPoint.id == segmentId
                    }
                } ?: return SegmentError(CommonFailure.NotFound.instance.toUserMessage())
                // Replaces the segment's points with the trip points whose ids fall in the
                // inclusive start..end range, so start 10 and end 14 keep ids 10 through 14. The
                // end point must be non-null. The segment object is shared with the trip's geo
                // data, so that object is changed too.
                segment.tripPoints = sortedTripPoints.filter {
                    it.id >= segment.startPoint.id && it.id <= segment.endPoint!!.id
                }.toMutableList()
                // The segment's direction picks which configured list of item types is shown, and
                // that list's order sets the order of the items.
                val availableItemTypes =
                    if (isDownhill) TripCardDefaults.defaultTripCardData.segmentDownhillDetailsData
                    else TripCardDefaults.defaultTripCardData.segmentUphillDetailsData
                // An empty point range returns not-found before any route is built. The route
                // holds the first point, every point, the last point and one photo marker per
                // photo, so two points with one and two photos give three markers.
                var mapRouteData = segment.tripPoints.firstOrNull()?.let { firstPoint ->
                    MapRouteData(
                        firstPoint.let {
                            Pair(
                                it.latitude,
                                it.longitude
                            )
                        },
                        ArrayList(segment.tripPoints.map { point ->
                            Pair(
                                point.latitude, point.longitude
                            )
                        }),
                        segment.tripPoints.lastOrNull()?.let {
                            Pair(it.latitude, it.longitude)
                        },
                        ArrayList(segment.tripPoints.flatMap { point ->
                            point.photos.map { photo -> point to photo }
                        }.map {
                            PhotoMarker(
                                it.first.let {
                                    Pair(it.latitude, it.longitude)
                                },
                                it.second.localPhotoPath,
                                it.second.photoUrl
                            )
                        }),
                        emptyList<Any>(),
                        true
                    )
                } ?: return SegmentError(CommonFailure.NotFound.instance.toUserMessage())
                // The marker is set only when the selected id matches a point inside this segment.
                // A null index, or a point outside the range, leaves it null.
                val pointMarker: Pair<Double, Double>? =
                    segment.tripPoints.find {
                        it.id == selectedTripPointIndex
                    }?.let { selectedPoint ->
                        Pair(
                            selectedPoint.latitude, selectedPoint.longitude
                        )
                    }
                val itemList = availableItemTypes.map {
                    (display as ValueFormatter).buildSegmentItem(
                        it as DataItemType,
                        distanceUnit,
                        speedUnit,
                        elevationUnit,
                        segment
                    )
                }
                // The chart combines the preferred chart time mode with the caller's view mode,
                // and both modes are stored beside the entries in ChartData.
                val graphEntries = buildChartEntries(
                    selectedChartTimeMode = selectedMode,
                    viewMode = viewMode,
                    graphData = segment.tripPoints
                )
                // The user is taken only from a success state and is null otherwise.
                SegmentContent(
                    data = SegmentDetails(
                        mapRouteData = mapRouteData,
                        pointMarker = pointMarker,
                        items = itemList,
                        charData = ChartData(
                            selectedMode,
                            viewMode,
                            graphEntries
                        ),
                        elevationUnit = elevationUnit,
                        distanceUnit = distanceUnit,
                        speedUnit = speedUnit
                    ),
                    (currentUser as? SuccessState)?.data as User?
                )
            }

            is ErrorState -> SegmentError(
                message = photoTrip.exception?.let {
                    it.toUserMessage()
                } ?: "Error"
            )

            else -> SegmentLoading
        }
    }
}
