/*
 * Renders the segment at index inside a lazy list item by handing it and the click handler to
 * SegmentsScreenKt.SegmentItem.
 */
package com.quanoria.android.apps.activitydetailssegments

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import segmentlist.SegmentItem as ActivitySegment

@Composable
fun LazyItemScope.SegmentsItemContentLambda(
    segments: List<ActivitySegment>,
    onSegmentClick: (ActivitySegment) -> Unit,
    index: Int
) {
    // index must lie within the bounds of segments, or this lookup throws.
    val segment = segments[index]
    SegmentsScreenKt.SegmentItem(segment, onSegmentClick, null, currentComposer, 0, 4)
}
