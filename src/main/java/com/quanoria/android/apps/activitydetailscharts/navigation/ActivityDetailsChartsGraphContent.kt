/*
 * Supplies the body of the charts navigation destination by calling ChartsScreenKt.ChartsRoute
 * with the stored content callback, a default Modifier and null for its third argument.
 */
package com.quanoria.android.apps.activitydetailscharts.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.activitydetailscharts.ChartsScreenKt

class ActivityDetailsChartsGraphContent(
    private val content: () -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        ChartsScreenKt.ChartsRoute(
            content, Modifier, null, currentComposer, 0, 6
        )
    }
}
