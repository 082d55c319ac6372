package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.icon.FilledIcons

/**
 * The back arrow is marked decorative through a null content description.
 */
@Composable
internal fun TopUserAppBarBackIcon() {
    Icon(imageVector = FilledIcons.ArrowBack, contentDescription = null)
}
