/*
 * Shows a fixed OK label that is not localised; it can be called only from Row-scoped content
 * because of its RowScope receiver.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.SecondOkButtonText() {
    Text(text = "OK")
}
