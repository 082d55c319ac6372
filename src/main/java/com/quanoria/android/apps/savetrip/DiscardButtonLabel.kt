/*
 * Shows the localized discard text in the theme's error color and heaviest weight, as the content
 * of a button row.
 */
package com.quanoria.android.apps.savetrip

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.quanoria.android.apps.skipal.R

@Composable
internal fun RowScope.DiscardButtonLabel() {
    Text(
        text = stringResource(id = R.string.discard),
        modifier = Modifier.padding(vertical = 6.dp).padding(horizontal = 32.dp),
        color = MaterialTheme.colorScheme.error,
        fontWeight = FontWeight.W900,
        style = MaterialTheme.typography.bodyMedium
    )
}
