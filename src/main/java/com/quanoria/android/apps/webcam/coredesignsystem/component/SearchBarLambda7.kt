/*
 * Draws the filled close icon with a localised content description taken from the clear_search
 * string resource, so screen readers can announce it, unlike the null-described menu icons in this
 * package.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import com.quanoria.android.apps.skipal.R

@Composable
internal fun ClearSearchIcon() {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = stringResource(R.string.clear_search)
    )
}
