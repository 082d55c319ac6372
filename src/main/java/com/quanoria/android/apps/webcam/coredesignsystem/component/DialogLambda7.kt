/*
 * Shows the localised cancel string as text; the RowScope receiver means it can only be called
 * from Row-scoped content, such as a button's content slot.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanoria.android.apps.skipal.R

@Composable
internal fun RowScope.FirstCancelButtonText() {
    Text(text = stringResource(R.string.cancel))
}
