package com.quanoria.android.apps.settings.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.quanoria.android.apps.settings.SettingsRoute

/**
 * Content of the settings destination; the scope and the back stack entry are not used.
 */
internal fun SettingsGraphContent(
    firstFunction: () -> Unit,
    secondFunction: () -> Unit,
    thirdFunction: () -> Unit,
    fourthFunction: () -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SettingsRoute(firstFunction, secondFunction, thirdFunction, fourthFunction)
}
