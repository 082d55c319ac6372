/*
 * Renders PageWelcome with the modifier captured at construction on every invoke.
 */
package com.quanoria.android.apps.intro

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class PageWelcomeWrapper(
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        PageWelcome(modifier)
    }
}
