/*
 * Defers a call to MapDetailsRoute behind a @Composable () -> Unit, holding the back and secondary
 * click actions, the modifier and the view model that are passed through to the route.
 */
package com.quanoria.android.apps.activitydetailsmap

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class MapDetailsRouteComposable(
    private val onBackClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val modifier: Modifier,
    private val viewModel: ActivityDetailsMapViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = MapDetailsRoute(
        onBackClick = onBackClick,
        onSecondaryClick = onSecondaryClick,
        modifier = modifier,
        viewModel = viewModel,
    )
}
