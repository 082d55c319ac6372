/*
 * Wraps one ride as composable content that draws its item.
 */
package com.quanoria.android.apps.activitydetailsquickrides

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import obtano.ObtaNoStats

/**
 * The ride and modifier are captured at call time and used each time the content composes.
 */
@Suppress("FunctionName")
internal fun ObtaNoItemContent(
    ride: ObtaNoStats,
    modifier: Modifier
): @Composable () -> Unit = { ObtaNoItem(ride = ride, modifier = modifier) }
