package com.quanoria.android.apps.activitydetailsquickrides.navigation

import androidx.navigation.NavArgumentBuilder as ArgumentBuilder
import androidx.navigation.NavType

object QuickRidesGraphArgs : (ArgumentBuilder) -> Unit {
    /**
     * Declares this navigation argument as a string, the trip id the view model reads.
     */
    override fun invoke(p1: ArgumentBuilder) {
        p1.type = NavType.StringType
    }
}
