/*
 * Composable function object that calls CameraTakePhoto again with the capture callback and
 * modifier it was built with.
 */
package com.quanoria.android.apps.camera

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class CameraTakePhotoLambda5(
    private val onPhotoCaptured: (Uri) -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CameraTakePhoto(
            onPhotoCaptured, modifier
        )
    }
}
