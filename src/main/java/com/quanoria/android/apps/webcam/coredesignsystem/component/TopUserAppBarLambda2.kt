package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.icon.FilledIcons

/**
 * A null content description marks this menu icon as decorative for accessibility.
 */
@Composable
internal fun SecondTopUserAppBarMenuIcon() {
    Icon(imageVector = FilledIcons.MenuOpen, contentDescription = null)
}
