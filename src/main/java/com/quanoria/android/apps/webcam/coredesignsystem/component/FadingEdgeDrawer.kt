package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush

// Masks the drawn content with the brush so that the edges fade out
internal fun Modifier.fadingEdge(brush: Brush): Modifier = drawWithContent {
    // Content is drawn first, then DstIn keeps it only where the brush is opaque, fading both
    // ends.
    drawContent()
    drawRect(brush = brush, blendMode = BlendMode.DstIn)
}
