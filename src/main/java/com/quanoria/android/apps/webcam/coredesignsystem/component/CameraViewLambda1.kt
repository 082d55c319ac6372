/*
 * Declares a Row-scoped composable with an empty body, so calling it adds no UI.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.SettingsWrapper() {
}
