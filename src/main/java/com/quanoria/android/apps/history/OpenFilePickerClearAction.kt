package com.quanoria.android.apps.history

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState

class OpenFilePickerClearAction(
    private val launcher: ActivityResultLauncher<String>,
    private val dialogState: MutableState<Boolean>
) : () -> Unit {
    /**
     * Same as OpenFilePickerAction except that the flag is set to false before the picker opens.
     */
    override fun invoke() {
        dialogState.value = false
        launcher.launch("*/*")
    }
}
