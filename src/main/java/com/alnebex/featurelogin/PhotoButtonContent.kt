/*
 * Stores a photo Uri, a click callback and a modifier, and renders PhotoButton with them when
 * invoked as a composable lambda.
 */
package com.alnebex.featurelogin

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class PhotoButtonContent(
    val photoUri: Uri,
    val onClick: () -> Unit,
    val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PhotoButton(
            photoUri = photoUri,
            onClick = onClick,
            modifier = modifier,
        )
    }
}
