/*
 * Supplies a localized close label for a map annotation view.
 */
package com.quanoria.android.apps.map

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanoria.android.apps.skipal.R

/**
 * Its RowScope receiver lets it serve as a button's row content.
 */
val MapboxAnnotationCloseLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.close)) }
