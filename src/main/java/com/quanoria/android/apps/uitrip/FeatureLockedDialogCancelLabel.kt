/*
 * Provides the button-row content for the cancel action: a single Text that shows the localized
 * cancel string resource.
 */
package com.quanoria.android.apps.uitrip

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanoria.android.apps.skipal.R

internal val FeatureLockedDialogCancelLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.cancel))
}
