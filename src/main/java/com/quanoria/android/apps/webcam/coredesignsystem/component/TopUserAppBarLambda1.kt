/*
 * Draws the filled menu-open icon with a null content description, which marks it as decorative
 * for accessibility services.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MenuOpen

@Composable
internal fun FirstTopUserAppBarMenuIcon() {
    Icon(imageVector = Icons.Filled.MenuOpen, contentDescription = null)
}
