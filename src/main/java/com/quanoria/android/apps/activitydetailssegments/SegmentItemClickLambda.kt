/*
 * A callable with no arguments that hands its stored segment to onClick each time it is invoked.
 */
package com.quanoria.android.apps.activitydetailssegments

import segmentlist.SegmentItem as ActivitySegment

internal class SegmentItemClickLambda(
    private val onClick: (ActivitySegment) -> Unit,
    private val segment: ActivitySegment
) : () -> Unit {
    override fun invoke() { onClick(segment) }
}
