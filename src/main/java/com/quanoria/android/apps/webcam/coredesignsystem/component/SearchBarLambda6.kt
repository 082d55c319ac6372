package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.icon.FilledIcons

/**
 * A null contentDescription marks this icon as decorative for accessibility services.
 */
@Composable
internal fun SearchBarMenuIcon() {
    Icon(imageVector = FilledIcons.MenuOpen, contentDescription = null)
}
