/*
 * Maps a trip-details stream and an account stream into the segments screen state: loading, error
 * with a user message, or success. On success it splits the trip's geo data into downhill and
 * uphill segments. Each kind is sorted by start distance and numbered from 1, and its data items
 * are formatted with the unit preferences. The two lists are then merged in order of start point
 * id. The user is attached only when the account stream holds a SuccessState.
 */
@file:JvmName("SegmentsViewModelKt")

package com.quanoria.android.apps.activitydetailssegments

import android.content.Context
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.tracker.coremodel.trip.DataItemType
import app.util.toUserMessage
import units.format.Display2 as Display
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import result.ErrorState
import result.LoadingState
import result.SuccessState
import result.UiState
import segmentlist.SegmentItem
import segmentsstate.SegmentsError
import segmentsstate.SegmentsLoading
import segmentsstate.SegmentsSuccess
import segmentsstate.SegmentsUiState
import com.quanoria.android.apps.tracker.coredatastore.PreferencesStore
import app.trip.ui.TripCardDefaults
import app.trip.GeoDataAnalyzeTripPointDict as TripSegment
import app.trip.PhotoRecord
import app.user.data.User

/**
 * combine emits nothing until both streams have produced a value, then recomputes on every later
 * emission of either one.
 */
fun segmentsUiStateStream(
    tripDetailsStream : Flow<UiState>,
    accountStream : Flow<UiState>,
    appContext: Context,
    formatter: Display,
    preferencesStore: PreferencesStore,
) : Flow<SegmentsUiState> =
    combine(tripDetailsStream, accountStream) { tripDetails, accountResult ->
    when(tripDetails) {
        is LoadingState -> SegmentsLoading
        is ErrorState -> SegmentsError(message = tripDetails.exception?.toUserMessage() ?: "Error")
        is SuccessState -> (tripDetails.data as PhotoRecord).trip.run {
            // A trip without geoData still yields SegmentsSuccess, with an empty segment list.
            val segments: List<SegmentItem> = geoData?.let { geoData ->
                val uiUnits = preferencesStore.distanceUnit()
                // Units are read once per combined emission, so a settings change appears only
                // when a stream emits again.
                val uiElevationUnits = preferencesStore.elevationUnit()
                val uiSpeedUnits = preferencesStore.speedUnit()

                // Downhill and uphill segments each take their list of shown data items from
                // defaultTripCardData.
                val segmentDownhillListData = TripCardDefaults.defaultTripCardData.segmentDownhillListData as List<DataItemType>

                // When true, uphill items get the thumbnail and action; when false, downhill items
                // do.
                val accentOnUphill = TripCardDefaults.defaultTripCardData.accentOnUphill

                val segmentUphillListData = TripCardDefaults.defaultTripCardData.segmentUphillListData as List<DataItemType>

                // Formats one data item of a segment through formatter.buildSegmentItem with the
                // current units.
                fun DataItemType.pair(uiUnits: Unit, uiSpeedUnits: Unit, uiElevationUnits: Unit, dd: TripSegment) = formatter.buildSegmentItem(this, uiUnits, uiSpeedUnits, uiElevationUnits, dd)

                // Builds one SegmentItem: for example, prefix "Run" and index 3 give the title
                // "RUN 3". The start point id becomes tripPointIndex, which sets the final order.
                // A segment whose endPoint is null throws here.
                fun dd(
                    dataItemTypes: List<DataItemType>,
                    downUpFlow: Boolean,
                    dd: TripSegment,
                    prefix: String,
                    index: Int,
                    isUphill: Boolean,
                ) =
                    SegmentItem(
                        tripId = id,
                        title = "${prefix.uppercase()} ${index}",
                        startEndText = "(${formatter.formatTime(dd.startPoint.date.time)} - ${formatter.formatTime(dd.endPoint!!.date.time)})",
                        isThumbnailVisible = downUpFlow,
                        isActionVisible = downUpFlow,
                        distanceDataItems = dataItemTypes.map { it.pair(uiUnits, uiSpeedUnits, uiElevationUnits, dd) },
                        tripPointIndex = dd.startPoint.id,
                        isUphill = isUphill,
                    )
                // Numbering follows start distance within downhill segments only, so numbers still
                // run 1, 2, 3 per kind after the lists are merged.
                val down = (geoData.downhillStartPoints as List<TripSegment>).sortedBy { it.startPoint.distance }
                    .mapIndexed { index: Int, segment: TripSegment ->
                        dd(
                            segmentDownhillListData,
                            !accentOnUphill,
                            segment,
                            appContext.getString(R.string.ski),
                            index+1,
                            false,
                        )
                    }

                // Uphill segments are numbered in the same way, with the lift prefix and isUphill
                // set to true.
                val up = (geoData.uphillStartPoints as List<TripSegment>).sortedBy { it.startPoint.distance }
                    .mapIndexed { index: Int, segment: TripSegment ->
                        dd(
                            segmentUphillListData,
                            accentOnUphill,
                            segment,
                            appContext.getString(R.string.lift),
                            index+1,
                            true,
                        )
                    }

                // Sorting by start point id interleaves runs and lifts; sortedBy is stable, so
                // equal ids keep downhill before uphill.
                down.plus(up)
                    .sortedBy { it.tripPointIndex }

            } ?: emptyList()
            // The user is null whenever the account stream is loading or has failed.
            SegmentsSuccess(
                segments = segments,
                user = if (accountResult is SuccessState) accountResult.data as User? else null,
            )
        }

        else -> SegmentsLoading
    }
    }
