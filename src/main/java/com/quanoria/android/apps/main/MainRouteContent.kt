/*
 * Captures every argument MainRoute needs as constructor fields, so the screen can be passed
 * around as a plain object and rendered later by invoking it inside a composition.
 */
package com.quanoria.android.apps.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.location.PermissionsHandler

class MainRouteContent(
    private val tripUiState: PermissionsHandler,
    private val mapCallbacks: (Any?) -> Unit,
    private val onFollowLocation: () -> Unit,
    private val onSos: () -> Unit,
    private val onRoute: () -> Unit,
    private val onWaypoint: () -> Unit,
    private val modifier: Modifier,
    private val viewModel: MainViewModel,
) {
    @Composable
    operator fun invoke() {
        // Each field is passed through unchanged and by name; the class adds no state or logic of
        // its own.
        MainRoute(
            tripUiState = tripUiState,
            mapCallbacks = mapCallbacks,
            onFollowLocation = onFollowLocation,
            onSos = onSos,
            onRoute = onRoute,
            onWaypoint = onWaypoint,
            modifier = modifier,
            viewModel = viewModel,
        )
    }
}
