/*
 * Captures a ride list and a modifier as composable content that shows the quick rides content.
 */
package com.quanoria.android.apps.activitydetailsquickrides

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import obtano.ObtaNoStats

/**
 * Nothing composes until a composer invokes the returned lambda.
 */
@Suppress("FunctionName")
internal fun QuickRidesContentLambda(
    rides: List<ObtaNoStats>,
    modifier: Modifier
): @Composable () -> Unit = { QuickRidesContent(rides, modifier) }
