/*
 * Sets absolute tonal elevation to zero for everything composed inside it, then composes the
 * content through WebCamBackgroundContent, so inner surfaces count elevation from zero.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.LocalAbsoluteTonalElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.unit.dp

internal class WebCamBackgroundOuter(
    private val content : @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CompositionLocalProvider(
            value = LocalAbsoluteTonalElevation provides 0.dp,
            content = { WebCamBackgroundContent(content)() }
        )

    }
}
