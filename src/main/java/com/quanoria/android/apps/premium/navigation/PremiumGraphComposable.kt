/*
 * Adapts a navigation destination's content lambda: inside the animated navigation scope it
 * ignores the back-stack entry and shows the premium route, passing onClose through.
 */
package com.quanoria.android.apps.premium.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.currentComposer
import com.quanoria.android.apps.premium.PremiumScreenKt

class PremiumGraphComposable(val onClose: () -> Unit) {
    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        // The modifier and the view model keep their defaults (mask 6).
        PremiumScreenKt.PremiumRoute(onClose, null, null, currentComposer, 0, 6)
    }
}
