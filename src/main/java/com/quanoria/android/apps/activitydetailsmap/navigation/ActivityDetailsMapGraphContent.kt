package com.quanoria.android.apps.activitydetailsmap.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.quanoria.android.apps.activitydetailsmap.MapDetailsRoute

/**
 * Builds the destination body; the back stack entry is ignored, so no arguments are read here.
 */
@Suppress("FunctionName")
internal fun ActivityDetailsMapGraphContent(
    onBackClick: () -> Unit,
    onRetryClick: () -> Unit
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { MapDetailsRoute(onBackClick, onRetryClick) }
