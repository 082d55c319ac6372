/*
 * Draws the auto-mirrored back arrow, which flips direction in right-to-left layouts; its null
 * content description marks it as decorative.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

@Composable
internal fun TopUserAppBarBackIcon() {
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
}
