/*
 * Holds a composable that accepts an argument of any type and draws nothing.
 */
package com.quanoria.android.apps.map

import androidx.compose.runtime.Composable

val OsmMapContent1: @Composable (Any) -> Unit = {}
