/*
 * Stores a title, subtitle and modifier and renders MenuItemTexts with them when invoked.
 */
package com.quanoria.android.apps.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class MenuItemTextsCall(
    private val title: String,
    private val modifier: Modifier,
    private val subtitle: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The call takes modifier first, while the constructor takes title first.
        MenuItemTexts(modifier, title, subtitle)
    }
}
