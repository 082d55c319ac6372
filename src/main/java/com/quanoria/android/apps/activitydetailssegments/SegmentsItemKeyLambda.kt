package com.quanoria.android.apps.activitydetailssegments

import segmentlist.SegmentItem as ActivitySegment

// Default content type of the segment items: none
object SegmentsItemKeyLambda : (ActivitySegment) -> Any? {
    /**
     * Returns null for every item, so all items share one content type.
     */
    override fun invoke(item: ActivitySegment): Any? = null
}
