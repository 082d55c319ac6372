/*
 * Wraps the activities route as a stored composable value. The navigation and back callbacks, the
 * modifier and the view model captured here are forwarded by name to ActivitiesRoute on each
 * invocation.
 */
package com.quanoria.android.apps.activities

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ActivitiesRouteComposable(
    private val onNavigate: (Route) -> Unit,
    private val onBack: () -> Unit,
    private val modifier: Modifier,
    private val model: ActivitiesViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ActivitiesRoute(
            onNavigate = onNavigate,
            onBack = onBack,
            modifier = modifier,
            model = model,
        )
    }
}
