/*
 * Holds a composable that ignores its argument of any type and draws nothing.
 */
package com.quanoria.android.apps.map

import androidx.compose.runtime.Composable

val OsmMapContent4: @Composable (Any) -> Unit = {}
