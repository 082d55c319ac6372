/*
 * Maps a list index to a value by applying key to the segment at that index.
 */
package com.quanoria.android.apps.activitydetailssegments

import segmentlist.SegmentItem as ActivitySegment

class SegmentsItemsLambda(
    private val segments: List<ActivitySegment>,
    private val key: (ActivitySegment) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int) = key(segments[index])
}
