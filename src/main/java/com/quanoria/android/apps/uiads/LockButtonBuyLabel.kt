/*
 * Draws the buy-premium label as bold, centered titleMedium text with 6 dp of vertical padding.
 * Its invoke is an extension on RowScope, so it can only be called inside a Row's content lambda.
 */
package com.quanoria.android.apps.uiads

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.quanoria.android.apps.skipal.R

object LockButtonBuyLabel {
    @Composable
    operator fun RowScope.invoke() =
        Text(
            stringResource(R.string.buy_premium),
            modifier = Modifier.padding(vertical = 6.dp),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
        )
}
