/*
 * Wraps a modifier and composable content so that a MenuAction call can be passed on as a plain
 * composable lambda.
 */
package com.quanoria.android.apps.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class MenuActionCall(
    private val content: @Composable () -> Unit,
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        MenuAction(modifier, content)
    }
}
