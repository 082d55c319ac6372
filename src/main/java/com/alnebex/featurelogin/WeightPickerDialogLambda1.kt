/*
 * Shows the localized close string in the default text style within a RowScope slot, such as a
 * dialog button.
 */
package com.alnebex.featurelogin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanoria.android.apps.skipal.R

object WeightPickerDialogLambda1 {
    @Composable
    operator fun RowScope.invoke() {
        Text(text = stringResource(R.string.close))
    }
}
