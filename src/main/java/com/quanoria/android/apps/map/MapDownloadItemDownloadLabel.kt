/*
 * Supplies a localized download label for map download items.
 */
package com.quanoria.android.apps.map

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanoria.android.apps.skipal.R

/**
 * It has no RowScope receiver, unlike the cancel and close labels.
 */
val MapDownloadItemDownloadLabel: @Composable () -> Unit = { Text(stringResource(R.string.download)) }
