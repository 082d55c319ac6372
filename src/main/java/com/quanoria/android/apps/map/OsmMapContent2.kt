/*
 * Holds a composable that takes any argument and emits no UI at all.
 */
package com.quanoria.android.apps.map

import androidx.compose.runtime.Composable

val OsmMapContent2: @Composable (Any) -> Unit = {}
