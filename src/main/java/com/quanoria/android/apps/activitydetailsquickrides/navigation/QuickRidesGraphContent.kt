/*
 * Navigation destination content that ignores its animation scope and back stack entry and shows
 * the quick rides route, passing only the back callback it was built with.
 */
package com.quanoria.android.apps.activitydetailsquickrides.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope as ContentScope
import androidx.compose.runtime.currentComposer
import com.quanoria.android.apps.activitydetailsquickrides.QuickRidesScreenKt

class QuickRidesGraphContent(
    private val onBack: () -> Unit,
) {
    @Composable
    operator fun invoke(p1: ContentScope, p2: NavBackStackEntry) {
        QuickRidesScreenKt.QuickRidesRoute(onBack, null, null, currentComposer, 0, 6)
    }
}
