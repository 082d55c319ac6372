/*
 * Draws the localized confirm string in the theme's bodyLarge style inside any RowScope, such as a
 * button's content row.
 */
package com.alnebex.featurelogin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanoria.android.apps.skipal.R

object AccountScreenLambda1 {
    /**
     * This is a RowScope extension, so it can only be called where a RowScope receiver is in
     * scope.
     */
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = stringResource(R.string.confirm),
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
