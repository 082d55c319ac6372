package com.quanoria.android.apps.camera.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope as d_2
import com.quanoria.android.apps.camera.CameraRoute

/**
 * Shows the camera route for a navigation destination. The scope and back-stack entry are ignored,
 * so no route arguments reach CameraRoute. It is the destination's composable lambda in its
 * compiled form, with the composer and the changed flags, as the navigation host invokes it.
 */
class CameraGraphComposable(
    private val enabled: Boolean,
    private val onDismiss : () -> Unit,
) : (d_2, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(scope: d_2, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { CameraRoute(enabled, onDismiss) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
