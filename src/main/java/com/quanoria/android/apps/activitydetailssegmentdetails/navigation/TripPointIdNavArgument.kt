/*
 * Declares the trip point id navigation argument, typed as a Long.
 */
package com.quanoria.android.apps.activitydetailssegmentdetails.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val TripPointIdNavArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.LongType
}
