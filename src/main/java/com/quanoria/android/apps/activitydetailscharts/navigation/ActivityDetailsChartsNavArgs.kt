/*
 * Declares the charts destination's navigation argument as a string and leaves its other settings
 * at their defaults.
 */
package com.quanoria.android.apps.activitydetailscharts.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val activityDetailsChartsNavArgs: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
}
