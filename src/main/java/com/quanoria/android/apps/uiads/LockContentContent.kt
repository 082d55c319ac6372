/*
 * Captures two click handlers and a modifier, and when invoked during composition draws
 * LockContent with them unchanged.
 */
package com.quanoria.android.apps.uiads

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class LockContentContent(
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        LockContent(
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick,
            modifier = modifier
        )
    }
}
