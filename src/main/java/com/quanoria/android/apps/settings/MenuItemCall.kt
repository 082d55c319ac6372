/*
 * Captures every argument of a MenuItem call so that the call can be handed on as a no-argument
 * composable lambda and run later.
 */
package com.quanoria.android.apps.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.AccessibilityNodeCache

private class MenuItemCall(
    private val modifier: Modifier,
    private val title: String,
    private val subtitle: String,
    private val icon: AccessibilityNodeCache,
    private val content: @Composable () -> Unit,
    private val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        MenuItem(modifier, title, subtitle, icon, content, onClick)
    }
}
