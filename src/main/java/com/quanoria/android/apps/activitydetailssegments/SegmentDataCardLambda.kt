/*
 * Draws the given trip data with TripDataCard at a fixed 64 dp height and passes false as its
 * third argument.
 */
package com.quanoria.android.apps.activitydetailssegments

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quanoria.android.apps.uitrip.TripDataCard
import items.ActivityData as TripData

@Composable
internal fun SegmentDataCardLambda(segmentData: TripData) {
    TripDataCard(segmentData, Modifier.height(64.dp), false)
}
