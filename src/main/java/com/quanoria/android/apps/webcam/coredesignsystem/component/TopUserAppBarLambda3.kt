package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.icon.FilledIcons

/**
 * Decorative like the other menu icons; accessibility services skip it.
 */
@Composable
internal fun ThirdTopUserAppBarMenuIcon() {
    Icon(imageVector = FilledIcons.MenuOpen, contentDescription = null)
}
