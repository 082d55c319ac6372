/*
 * Adapts MainRoute to a navigation destination's content slot by closing over its permissions
 * handler and callbacks.
 */
package com.quanoria.android.apps.main.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.location.PermissionsHandler
import com.quanoria.android.apps.main.MainRoute

/**
 * The returned lambda ignores its NavBackStackEntry argument, so route arguments never reach
 * MainRoute.
 */
fun MainNavigationRoute(
    viewModel: PermissionsHandler,
    onNavigate: (String) -> Unit,
    onBack: () -> Unit,
    onOpenMap: () -> Unit,
    onOpenSettings: () -> Unit,
    onLogout: () -> Unit
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    MainRoute(viewModel, onNavigate, onBack, onOpenMap, onOpenSettings, onLogout)
}
