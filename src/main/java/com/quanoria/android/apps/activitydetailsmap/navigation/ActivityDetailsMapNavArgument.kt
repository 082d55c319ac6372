/*
 * Declares the map destination's navigation argument as a string.
 */
package com.quanoria.android.apps.activitydetailsmap.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Mutates the given builder and returns Unit.
 */
@Suppress("FunctionName")
fun ActivityDetailsMapNavArgument(builder: NavArgumentBuilder) =
    Unit.apply { builder.type = NavType.StringType }
