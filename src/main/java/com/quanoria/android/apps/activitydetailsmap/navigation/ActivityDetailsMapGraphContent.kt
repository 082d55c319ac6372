/*
 * Supplies the animated navigation destination content for the activity details map, forwarding
 * back and retry clicks to the map details route.
 */
package com.quanoria.android.apps.activitydetailsmap.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.currentComposer
import com.quanoria.android.apps.activitydetailsmap.ActivityDetailsMapScreenKt

/**
 * The back stack entry is never read, and both route parameters after the two callbacks receive
 * null.
 */
@Suppress("FunctionName")
fun ActivityDetailsMapGraphContent(
    onBackClick: () -> Unit,
    onRetryClick: () -> Unit
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ActivityDetailsMapScreenKt.MapDetailsRoute(onBackClick, onRetryClick, null, null, currentComposer, 0, 12)
}
