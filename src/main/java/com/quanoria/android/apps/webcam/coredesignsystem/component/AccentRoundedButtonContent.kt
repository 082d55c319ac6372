/*
 * Draws the accent button's label inside a caller-provided Row, taking its type style and color
 * from the current MaterialTheme so the label follows theme changes.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// Centered bold label of the accent button.
@Composable
fun RowScope.AccentRoundedButtonContent(text: String) {
    val textStyle = MaterialTheme.typography.titleMedium
    // Uses onBackground, whereas the border button's label uses onSurface.
    val textColor = MaterialTheme.colorScheme.onBackground
    // Padding is applied as two chained modifiers: 6dp above and below on the outside, then 12dp
    // left and right inside it.
    Text(
        text = text,
        modifier = Modifier.padding(vertical = 6.dp).padding(horizontal = 12.dp),
        color = textColor,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = textStyle
    )
}
