/*
 * A function object that fills a LazyListScope with one item per segment and routes clicks to
 * onSegmentClick.
 */
package com.quanoria.android.apps.activitydetailssegments

import androidx.compose.foundation.lazy.LazyListScope
import segmentlist.SegmentItem as ActivitySegment

internal class SegmentsContentLambda(
    private val segments: List<ActivitySegment>,
    private val onSegmentClick: (ActivitySegment) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // No key is given, so items are tracked by position. The content type resolves to null
            // for every index through SegmentsItemKeyLambda.
            items(segments.size, key = null, contentType = SegmentsItemsLambda(segments, SegmentsItemKeyLambda)
            ) { index ->
                SegmentsItemContentLambda(segments, onSegmentClick, index)
            }
        }
    }
}
