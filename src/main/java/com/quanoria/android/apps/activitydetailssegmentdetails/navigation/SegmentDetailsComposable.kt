/*
 * Supplies the segment-details destination content as a composable lambda that renders
 * SegmentDetailsRoute with the given back and segment click callbacks.
 */
package com.quanoria.android.apps.activitydetailssegmentdetails.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.currentComposer
import com.quanoria.android.apps.activitydetailssegmentdetails.SegmentDetailsScreenKt

fun segmentDetailsComposable(
    onBackClick: () -> Unit,
    onSegmentClick: () -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
{
    SegmentDetailsScreenKt.SegmentDetailsRoute(onBackClick, onSegmentClick, null, null, currentComposer, 0, 12)
}
