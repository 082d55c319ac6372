/*
 * Draws the localized logout string in the theme's bodyMedium style inside any RowScope slot.
 */
package com.alnebex.featurelogin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanoria.android.apps.skipal.R

object AccountScreenLambda3 {
    @Composable
    operator fun RowScope.invoke() {
        // The text style comes from the nearest MaterialTheme, so a different theme higher in the
        // tree changes its look.
        Text(
            text = stringResource(R.string.logout),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
