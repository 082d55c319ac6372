/*
 * Wraps a composable lambda in a class whose invoke simply runs it.
 */
package com.quanoria.android.apps.settings

import androidx.compose.runtime.Composable

private class MenuItemContent(
    private val content: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        content()
    }
}
