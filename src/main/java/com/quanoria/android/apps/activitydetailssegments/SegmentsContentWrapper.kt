/*
 * Passes the segment list, the click handler and the modifier unchanged to SegmentsContent, with
 * the modifier defaulting to an empty Modifier.
 */
package com.quanoria.android.apps.activitydetailssegments

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import segmentmodel.ActivitySegment

@Composable
internal fun SegmentsContentWrapper(
    segments: List<ActivitySegment>,
    onSegmentClick: (ActivitySegment) -> Unit,
    modifier: Modifier = Modifier
) {
    SegmentsContent(segments, onSegmentClick, modifier)
}
