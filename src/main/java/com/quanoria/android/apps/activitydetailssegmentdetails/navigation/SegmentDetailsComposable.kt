package com.quanoria.android.apps.activitydetailssegmentdetails.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.quanoria.android.apps.activitydetailssegmentdetails.SegmentDetailsRoute

/**
 * The back stack entry is ignored. The route gets its arguments through the ViewModel's
 * SavedStateHandle.
 */
fun segmentDetailsComposable(
    onBackClick: () -> Unit,
    onSegmentClick: () -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
{
    SegmentDetailsRoute(
        onBackClick = onBackClick,
        onSegmentClick = onSegmentClick,
    )
}
