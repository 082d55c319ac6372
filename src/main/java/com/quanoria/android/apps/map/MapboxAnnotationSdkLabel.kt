/*
 * Shows the Mapbox SDK name as fixed text that string resources do not translate.
 */
package com.quanoria.android.apps.map

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val MapboxAnnotationSdkLabel: @Composable () -> Unit = { Text("Mapbox Maps SDK for Android") }
