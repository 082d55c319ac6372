/*
 * Draws the rounded button's label inside a caller-provided Row. It uses titleSmall, which the
 * icon button also uses, rather than the titleMedium of the accent and border labels.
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

// Centered bold label of the rounded button.
@Composable
fun RowScope.RoundedButtonContent(text: String) {
    val textStyle = MaterialTheme.typography.titleSmall
    // No color is passed, so Text takes its color from the style or from LocalContentColor. Only
    // 6dp of vertical padding is added, with none horizontally.
    Text(
        text = text,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = textStyle,
        modifier = Modifier.padding(vertical = 6.dp)
    )
}
