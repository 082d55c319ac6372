package com.quanoria.android.apps.skiresorts.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.quanoria.android.apps.skiresorts.SkiResortsRoute

/**
 * Content of the ski resorts destination; the scope and the back stack entry are not used.
 */
internal fun SkiResortsGraphContent(
    firstFunction: () -> Unit,
    secondFunction: () -> Unit,
    thirdFunction: () -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SkiResortsRoute(firstFunction, secondFunction, thirdFunction)
}
