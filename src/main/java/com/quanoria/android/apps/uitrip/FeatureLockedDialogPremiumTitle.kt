/*
 * Provides composable title content: a single Text that shows the localized premium string
 * resource.
 */
package com.quanoria.android.apps.uitrip

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanoria.android.apps.skipal.R

internal val FeatureLockedDialogPremiumTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.premium))
}
