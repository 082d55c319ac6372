/*
 * Composable function object that calls CameraRoute again with the flag, back callback, modifier
 * and view model it was built with.
 */
package com.quanoria.android.apps.camera

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class CameraRouteLambda8(
    private val flag: Boolean,
    private val onBack: () -> Unit,
    private val modifier: Modifier,
    private val viewModel: CameraViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CameraRoute(flag, onBack, modifier, viewModel)
    }
}
