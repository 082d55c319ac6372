/*
 * Captures a title, subtitle, description and modifier as composable content that draws one single
 * item.
 */
package com.quanoria.android.apps.activitydetailsquickrides

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The three texts are passed on in this order.
 */
@Suppress("FunctionName")
internal fun SingleObtaNoItemLambda(
    title: String,
    subtitle: String,
    description: String,
    modifier: Modifier
): @Composable () -> Unit =
    { SingleObtaNoItem(title, subtitle, description, modifier) }
