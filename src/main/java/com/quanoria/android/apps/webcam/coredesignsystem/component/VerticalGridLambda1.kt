/*
 * Emits a Spacer with no size modifiers, so it measures at its minimum allowed size.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun VerticalGridEmptySpacer() {
    Spacer(modifier = Modifier)
}
