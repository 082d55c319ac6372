/*
 * Sets a navigation argument's type to string, as a stateless function object reused through one
 * shared companion instance.
 */
package com.quanoria.android.apps.activitydetailssegments.navigation

import androidx.navigation.NavArgumentBuilder as i_2
import androidx.navigation.NavType

internal class ActivityDetailsSegmentsGraphLambda1 : Function1<i_2, Unit> {
    override fun invoke(navArgument: i_2) {
        navArgument.type = NavType.StringType
    }

    companion object {
        val instance = ActivityDetailsSegmentsGraphLambda1()
    }
}
