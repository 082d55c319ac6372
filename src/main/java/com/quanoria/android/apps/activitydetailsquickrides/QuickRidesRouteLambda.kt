/*
 * Captures the back handler, modifier and view model as composable content for the quick rides
 * route.
 */
package com.quanoria.android.apps.activitydetailsquickrides

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Calling it composes nothing. The route runs only when the lambda is invoked.
 */
@Suppress("FunctionName")
internal fun QuickRidesRouteLambda(
    onBack: () -> Unit,
    modifier: Modifier,
    viewModel: QuickRidesViewModel
): @Composable () -> Unit = { QuickRidesRoute(onBack, modifier, viewModel) }
