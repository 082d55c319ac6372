/*
 * Holds a composable that accepts any value and renders nothing on screen.
 */
package com.quanoria.android.apps.map

import androidx.compose.runtime.Composable

val OsmMapContent3: @Composable (Any) -> Unit = {}
