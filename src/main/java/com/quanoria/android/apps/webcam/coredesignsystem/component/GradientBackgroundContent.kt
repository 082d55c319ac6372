/*
 * Composable body that places the content in a Box filling the available space, top-start aligned,
 * with the gradient background drawn behind it through a cached draw step.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color

internal class GradientBackgroundContent(
    private val startColor: State<Color>,
    private val endColor: State<Color>,
    private val content : @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(
            modifier = Modifier
                .fillMaxSize() // fill the available space
                .drawWithCache(remember(startColor, endColor) { GradientBackgroundCache(startColor,endColor) }),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}
