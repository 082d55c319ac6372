/*
 * Composable function object that draws a plain top app bar with an empty title and a navigation
 * icon whose click calls onBack.
 */
package com.quanoria.android.apps.camera

import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.webcam.coredesignsystem.component.topAppBarPlain

class CameraScreenLambda1(
    private val onBack: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // windowInsetsPadding with only(WindowInsetsSides.Top) pads the bar on its top side alone.
        // The two nulls are passed by position, and onActionClick does nothing.
        topAppBarPlain(
            title = "",
            showNavigationIcon = true,
            null,
            null,
            modifier = Modifier.windowInsetsPadding(
                u_2.c(currentComposer).k.only(WindowInsetsSides.Top)
            ),
            onActionClick = {},
            onNavigationClick = onBack,
        )
    }
}
