/*
 * Declares the trip id navigation argument, typed as a string.
 */
package com.quanoria.android.apps.activitydetailssegmentdetails.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val TripIdNavArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
}
