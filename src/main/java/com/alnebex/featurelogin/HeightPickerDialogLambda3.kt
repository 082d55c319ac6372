/*
 * Shows the same content as HeightPickerDialogLambda1: the localized close string, in the default
 * style, for a RowScope slot.
 */
package com.alnebex.featurelogin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanoria.android.apps.skipal.R

object HeightPickerDialogLambda3 {
    @Composable
    operator fun RowScope.invoke() {
        Text(text = stringResource(R.string.close))
    }
}
