/*
 * Emits a single Text whose string has no characters, so no glyphs are drawn.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun SearchBarEmptyText() {
    Text(text = "")
}
