/*
 * Composable function object that draws CameraScreen from the UiState held in the shared
 * reference, and sends capture, next, share and save events to CameraViewModel methods.
 */
package com.quanoria.android.apps.camera

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Ref
import app.ui.state2.UiState

class CameraRouteLambda1(
    private val uiState: Ref.ObjectRef<State<UiState>>,
    private val viewModel: CameraViewModel,
    private val onBack: () -> Unit,
    private val modifier: Modifier
) : @Composable () -> Unit {
    /**
     * The state's value is read during composition, so Compose redraws this screen when that state
     * changes.
     */
    @Composable
    override fun invoke() {
        // Back and close both go to onBack.
        CameraScreen(
            state = uiState.element.value,
            onPhotoCaptured = viewModel::onPhotoCaptured,
            onBack = onBack,
            onNext = viewModel::onNext,
            onShare = viewModel::onShare,
            onSave = viewModel::onSave,
            onClose = onBack,
            modifier = modifier,
        )
    }
}
