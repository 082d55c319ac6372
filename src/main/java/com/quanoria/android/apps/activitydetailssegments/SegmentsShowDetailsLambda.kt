/*
 * A no-argument callback that first logs a show-details analytics event. It then opens details for
 * its segment by passing the segment's tripId and its optional tripPointIndex.
 */
package com.quanoria.android.apps.activitydetailssegments

import analytics.AnalyticsProvider
import java.util.UUID
import segmentlist.SegmentItem as ActivitySegment
import tracking.AnalyticsTracker

internal class SegmentsShowDetailsLambda(
    private val onShowDetails: (UUID, Long?) -> Unit,
    private val segment: ActivitySegment
) : () -> Unit {
        override fun invoke() {
            AnalyticsTracker.trackEvent(AnalyticsProvider.current, "TrackerAndroid_Segments_ShowDetails")
            onShowDetails(segment.tripId, segment.tripPointIndex)
        }
}
