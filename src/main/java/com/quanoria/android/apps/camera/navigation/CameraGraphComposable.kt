package com.quanoria.android.apps.camera.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope as d_2
import com.quanoria.android.apps.camera.CameraRoute

/**
 * Shows the camera route for a navigation destination. The scope and back-stack entry are ignored,
 * so no route arguments reach CameraRoute.
 */
class CameraGraphComposable(
    private val enabled: Boolean,
    private val onDismiss : () -> Unit,
) : @Composable (d_2, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: d_2, entry: NavBackStackEntry) {
        CameraRoute(enabled, onDismiss)
    }
}
