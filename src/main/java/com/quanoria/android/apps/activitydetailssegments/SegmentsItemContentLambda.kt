package com.quanoria.android.apps.activitydetailssegments

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import segmentmodel.ActivitySegment

@Composable
fun LazyItemScope.SegmentsItemContentLambda(
    segments: List<ActivitySegment>,
    onSegmentClick: (ActivitySegment) -> Unit,
    index: Int
) {
    // Index must be within segments, or the list lookup throws.
    val segment = segments[index]
    SegmentItem(segment, onSegmentClick)
}
