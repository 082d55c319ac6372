/*
 * Shows the localized name caption in bodyMedium style, with no modifier, so the caller places it.
 */
package com.quanoria.android.apps.savetrip

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanoria.android.apps.skipal.R

@Composable
internal fun NameLabel() {
    Text(
        text = stringResource(id = R.string.name),
        style = MaterialTheme.typography.bodyMedium
    )
}
