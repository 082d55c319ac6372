/*
 * Shows content in a dialog as wide as the window that ignores dismiss requests, so the caller
 * must remove it from composition to close it.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun FullScreen(
    content: @Composable () -> Unit,
) {
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        content()
    }
}
