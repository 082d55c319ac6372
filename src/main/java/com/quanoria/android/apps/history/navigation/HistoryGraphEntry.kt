package com.quanoria.android.apps.history.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.currentComposer
import com.quanoria.android.apps.history.HistoryScreenKt

class HistoryGraphEntry(
    private val callback: (Any?) -> Unit,
    private val onBack: () -> Unit,
    private val onSkip: () -> Unit,
    private val onFinish: () -> Unit,
) {
    /**
     * Takes the animated scope and back-stack entry of a navigation destination; the callbacks go
     * positionally to HistoryRoute, whose modifier and view model keep their defaults.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        HistoryScreenKt.HistoryRoute(callback, onBack, onSkip, onFinish, null, null, currentComposer, 0, 48)
    }
}
