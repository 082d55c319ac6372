/*
 * Passes a segment, its click handler and the modifier straight to SegmentItem, with the modifier
 * defaulting to an empty Modifier.
 */
package com.quanoria.android.apps.activitydetailssegments

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import segmentmodel.ActivitySegment

@Composable
internal fun SegmentItemLambda(
    segment: ActivitySegment,
    onClick: (ActivitySegment) -> Unit,
    modifier: Modifier = Modifier
) {
    SegmentItem(segment, onClick, modifier)
}
