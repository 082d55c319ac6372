/*
 * Draws the filled menu-open icon; its content description is null, so accessibility services
 * treat it as decorative and announce nothing.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MenuOpen

@Composable
internal fun SearchBarMenuIcon() {
    Icon(imageVector = Icons.Filled.MenuOpen, contentDescription = null)
}
