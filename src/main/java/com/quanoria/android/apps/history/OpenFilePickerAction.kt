package com.quanoria.android.apps.history

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState

class OpenFilePickerAction(
    private val launcher: ActivityResultLauncher<String>,
    private val dialogState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        dialogState.value = true
        launcher.launch("*/*")
    }
}
