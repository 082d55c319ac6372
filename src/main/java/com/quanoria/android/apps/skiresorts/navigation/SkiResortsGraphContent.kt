package com.quanoria.android.apps.skiresorts.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.currentComposer
import com.quanoria.android.apps.skiresorts.SkiResortsScreenKt

/**
 * Content of the ski resorts destination; the scope and the back stack entry are not used.
 */
fun SkiResortsGraphContent(
    firstFunction: () -> Unit,
    secondFunction: () -> Unit,
    thirdFunction: () -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SkiResortsScreenKt.SkiResortsRoute(firstFunction, secondFunction, thirdFunction, null, null, currentComposer, 0, 24)
}
