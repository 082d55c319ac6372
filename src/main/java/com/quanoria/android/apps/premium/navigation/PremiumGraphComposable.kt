package com.quanoria.android.apps.premium.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.quanoria.android.apps.premium.PremiumRoute

/**
 * Navigation entry for the premium screen; the back stack entry is ignored and only onClose
 * reaches the route.
 */
class PremiumGraphComposable(val onClose: () -> Unit) {
    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        PremiumRoute(
            onClose = onClose
        )
    }
}
