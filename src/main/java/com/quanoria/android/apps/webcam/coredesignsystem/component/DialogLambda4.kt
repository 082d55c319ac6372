/*
 * Shows a fixed OK label that is not localised; the RowScope receiver means it can only be called
 * inside Row content.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.FirstOkButtonText() {
    Text(text = "OK")
}
