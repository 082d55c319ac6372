/*
 * Shows the localised cancel string as text; it can be called only within Row-scoped content, such
 * as a button's content slot, because of its RowScope receiver.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanoria.android.apps.skipal.R

@Composable
internal fun RowScope.SecondCancelButtonText() {
    Text(text = stringResource(R.string.cancel))
}
