/*
 * Supplies a navigation destination's composable content by rendering the segments route with the
 * stored back and segment-selection callbacks; the animation scope and back stack entry are never
 * read.
 */
package com.quanoria.android.apps.activitydetailssegments.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope as d_2
import androidx.compose.runtime.currentComposer
import com.quanoria.android.apps.activitydetailssegments.SegmentsScreenKt

internal class ActivityDetailsSegmentsGraphLambda2(val onBack: Function0<Unit>, val onSegmentSelected: Function2<Any, Any, Unit>) {

    @Composable public fun invoke(composable: d_2, entry: NavBackStackEntry) {
        SegmentsScreenKt.SegmentsRoute(onBack, onSegmentSelected, null, null, currentComposer, 0, 12)
    }
}
