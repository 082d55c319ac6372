package com.quanoria.android.apps.activitydetailscharts.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.quanoria.android.apps.activitydetailscharts.ChartsRoute

class ActivityDetailsChartsGraphContent(
    private val content: () -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The content callback is handed to the charts route as its back-click handler.
        ChartsRoute(
            onBackClick = content
        )
    }
}
