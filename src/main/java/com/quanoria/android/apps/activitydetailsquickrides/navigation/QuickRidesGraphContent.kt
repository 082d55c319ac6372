package com.quanoria.android.apps.activitydetailsquickrides.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import animation.ContentScope
import com.quanoria.android.apps.activitydetailsquickrides.QuickRidesRoute

class QuickRidesGraphContent(
    private val onBack: () -> Unit,
) {
    /**
     * The content scope and back stack entry are ignored; the route receives only onBack.
     */
    @Composable
    operator fun invoke(p1: ContentScope, p2: NavBackStackEntry) {
        QuickRidesRoute(onBack)
    }
}
