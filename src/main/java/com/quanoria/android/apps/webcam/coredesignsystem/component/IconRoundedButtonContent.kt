/*
 * Lays out an icon-plus-label button body. A full-width inner Row holds a fixed 32dp image, then a
 * label that takes all leftover width through weight, then a trailing spacer. The spacer reserves
 * width on the right, so the label's center sits near the button's center instead of being pushed
 * right by the icon's full width.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// Icon on the left, centered label filling the rest; the trailing spacer balances the icon.
@Composable
fun RowScope.IconRoundedButtonContent(iconRes: Int, text: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is treated as decorative, since contentDescription is null. ContentScale.Inside
        // shrinks larger drawables to fit 32dp but never enlarges smaller ones.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            contentScale = ContentScale.Inside
        )
        // weight(1f) gives the label the row width minus 32dp and 26dp. For example, a 300dp row
        // leaves 242dp for the text.
        Text(
            text = text,
            modifier = Modifier.weight(1f).fillMaxWidth(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall
        )
        // The 26dp spacer is narrower than the 32dp icon, so the balance is approximate. The label
        // region spans from 32dp to width minus 26dp, which puts its center 3dp right of the row's
        // center.
        Spacer(modifier = Modifier.size(26.dp))
    }
}
