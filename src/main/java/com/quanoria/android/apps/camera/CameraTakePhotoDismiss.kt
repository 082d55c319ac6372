/*
 * No-argument callback that clears the shared boolean state by setting it to false.
 */
package com.quanoria.android.apps.camera

import androidx.compose.runtime.MutableState

class CameraTakePhotoDismiss(
    private val flag: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        flag.value = false
    }
}
