package com.quanoria.android.apps.activitydetailssegments.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import b1.d_2
import com.quanoria.android.apps.activitydetailssegments.SegmentsRoute

internal class ActivityDetailsSegmentsGraphLambda2(val onBack: Function0<Unit>, val onSegmentSelected: Function2<Any, Any, Unit>) {

    /**
     * Both parameters go unused; the screen depends only on the two callbacks given at
     * construction.
     */
    @Composable public fun invoke(composable: d_2, entry: NavBackStackEntry) {
        SegmentsRoute(onBack = onBack, onSegmentSelected = onSegmentSelected)
    }
}
