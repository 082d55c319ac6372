/*
 * Draws the filled menu-open icon with no content description, so accessibility services treat it
 * as decorative.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MenuOpen

@Composable
internal fun ThirdTopUserAppBarMenuIcon() {
    Icon(imageVector = Icons.Filled.MenuOpen, contentDescription = null)
}
