/*
 * Provides composable body content: a single Text that shows the localized unlock_this_feature_buy
 * string resource.
 */
package com.quanoria.android.apps.uitrip

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanoria.android.apps.skipal.R

internal val FeatureLockedDialogUnlockLabel: @Composable () -> Unit = {
    Text(stringResource(R.string.unlock_this_feature_buy))
}
