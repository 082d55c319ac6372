/*
 * Supplies a Text showing the R.string.set resource as RowScope content, resolved for the current
 * configuration when composed.
 */
package com.quanoria.android.apps.activities

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanoria.android.apps.skipal.R

internal object FiltersBottomSheetLambda1 {
  @Composable
  operator fun RowScope.invoke() {
    Text(stringResource(R.string.set))
  }
}
