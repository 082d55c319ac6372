/*
 * Captures the state, back handler and modifier as composable content for the quick rides screen.
 */
package com.quanoria.android.apps.activitydetailsquickrides

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.state3.UiState

/**
 * The screen composes only when the lambda runs.
 */
@Suppress("FunctionName")
internal fun QuickRidesScreenLambda(
    state: UiState,
    onBack: () -> Unit,
    modifier: Modifier
): @Composable () -> Unit = { QuickRidesScreen(state, onBack, modifier) }
