package com.quanoria.android.apps.history.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.quanoria.android.apps.history.HistoryRoute

private class HistoryGraphEntry(
    private val callback: (Any?) -> Unit,
    private val onBack: () -> Unit,
    private val onSkip: () -> Unit,
    private val onFinish: () -> Unit,
) {
    /**
     * Takes the animated scope and back-stack entry of a navigation destination; callback goes
     * positionally as HistoryRoute's first argument.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        HistoryRoute(
            callback,
            onBack = onBack,
            onSkip = onSkip,
            onFinish = onFinish,
        )
    }
}
