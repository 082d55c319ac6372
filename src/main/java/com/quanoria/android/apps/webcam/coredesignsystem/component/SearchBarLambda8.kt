/*
 * Draws the filled search icon with a fixed content description passed directly, rather than one
 * loaded from a string resource.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search

@Composable
internal fun SearchIcon() {
    Icon(imageVector = Icons.Filled.Search, contentDescription = "")
}
