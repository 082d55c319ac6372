package com.quanoria.android.apps.activitydetailssegments.navigation

import f6.g0_2
import f6.i_2

/**
 * Holds no state, so one shared instance serves every caller.
 */
internal class ActivityDetailsSegmentsGraphLambda1 : Function1<i_2, Unit> {
    override fun invoke(navArgument: i_2) {
        navArgument.a(g0_2.o)
    }

    companion object {
        val instance = ActivityDetailsSegmentsGraphLambda1()
    }
}
