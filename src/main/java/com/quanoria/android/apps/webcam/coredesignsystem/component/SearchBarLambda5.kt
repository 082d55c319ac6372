/*
 * Composable with an empty body; calling it emits no UI at all.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.runtime.Composable

@Composable
internal fun SearchBarEmptyContent() {
}
