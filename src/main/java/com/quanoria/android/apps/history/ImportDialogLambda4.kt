/*
 * Import dialog content with a RowScope receiver that shows the localized GPX label as a Material
 * 3 Text.
 */
package com.quanoria.android.apps.history

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanoria.android.apps.skipal.R

internal val ImportDialogLambda4: @Composable RowScope.() -> Unit = {
	Text(stringResource(R.string.gpx))
}
