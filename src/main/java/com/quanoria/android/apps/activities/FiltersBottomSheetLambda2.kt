/*
 * Renders the same R.string.set label as FiltersBottomSheetLambda1, as a Text inside a RowScope
 * receiver for row slots.
 */
package com.quanoria.android.apps.activities

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanoria.android.apps.skipal.R

internal object FiltersBottomSheetLambda2 {
  @Composable
  operator fun RowScope.invoke() {
    Text(stringResource(R.string.set))
  }
}
