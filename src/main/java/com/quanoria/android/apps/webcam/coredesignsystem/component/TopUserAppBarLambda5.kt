package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.icon.FilledIcons

/**
 * A menu icon with a null description, so accessibility services skip it.
 */
@Composable
internal fun FourthTopUserAppBarMenuIcon() {
    Icon(imageVector = FilledIcons.MenuOpen, contentDescription = null)
}
