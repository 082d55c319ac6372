/*
 * Passes the segment list and the modifier unchanged to SegmentData, with the modifier defaulting
 * to an empty Modifier.
 */
package com.quanoria.android.apps.activitydetailssegments

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tripmodel.TripData

@Composable
internal fun SegmentDataLambda(segments: List<TripData>, modifier: Modifier = Modifier) {
    SegmentData(segments, modifier)
}
