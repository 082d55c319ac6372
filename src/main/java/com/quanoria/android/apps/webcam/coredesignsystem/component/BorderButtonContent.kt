/*
 * Draws the border button's label as one bold, centered line inside a caller-provided Row, styled
 * and colored by the current MaterialTheme.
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

// Centered bold single-line label of the border button.
@Composable
fun RowScope.BorderButtonContent(text: String) {
    val textStyle = MaterialTheme.typography.titleMedium
    // onSurface here, unlike the accent label's onBackground.
    val textColor = MaterialTheme.colorScheme.onSurface
    // maxLines = 1 limits the label to one line even though softWrap is true. Longer text is
    // clipped, because Text's default overflow is Clip rather than an ellipsis. Horizontal padding
    // is only 4dp here, against 12dp in the accent label.
    Text(
        text = text,
        modifier = Modifier.padding(vertical = 6.dp).padding(horizontal = 4.dp),
        color = textColor,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        softWrap = true,
        maxLines = 1,
        style = textStyle
    )
}
