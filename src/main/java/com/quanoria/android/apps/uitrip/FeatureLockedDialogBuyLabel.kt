/*
 * Provides the button-row content for the buy action: a single Text that shows the localized
 * buy_premium string.
 */
package com.quanoria.android.apps.uitrip

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanoria.android.apps.skipal.R

internal val FeatureLockedDialogBuyLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.buy_premium))
}
