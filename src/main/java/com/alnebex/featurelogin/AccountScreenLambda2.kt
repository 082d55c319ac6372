/*
 * Draws the localized request_account_delete string in the theme's bodySmall style inside any
 * RowScope slot, such as a button row.
 */
package com.alnebex.featurelogin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanoria.android.apps.skipal.R

object AccountScreenLambda2 {
    @Composable
    operator fun RowScope.invoke() {
        // stringResource reads the current configuration, so the text follows locale changes on
        // recomposition.
        Text(
            text = stringResource(R.string.request_account_delete),
            style = MaterialTheme.typography.bodySmall
        )
    }
}
