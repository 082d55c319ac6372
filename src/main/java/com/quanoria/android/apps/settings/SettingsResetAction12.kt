/*
 * Holds a Boolean state and sets it back to false when invoked.
 */
package com.quanoria.android.apps.settings

import androidx.compose.runtime.MutableState

private class SettingsResetAction12(
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
