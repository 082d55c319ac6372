/*
 * Captures the lock flag, the content, both click handlers and a modifier, then forwards them
 * unchanged to LockContainer when invoked. This lets the same arguments be carried around and
 * drawn later during composition.
 */
package com.quanoria.android.apps.uiads

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class LockContainerContent(
    private val locked: Boolean,
    private val content: @Composable () -> Unit,
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        LockContainer(
            locked = locked,
            content = content,
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick,
            modifier = modifier
        )
    }
}
