/*
 * Import dialog content without a receiver that shows the localized prompt to select an import
 * format.
 */
package com.quanoria.android.apps.history

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanoria.android.apps.skipal.R

internal val ImportDialogLambda3: @Composable () -> Unit = {
	Text(stringResource(R.string.select_import_format))
}
