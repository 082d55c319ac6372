/*
 * Clears the shared Boolean state before running onConfirm, so the callback sees it false.
 */
package com.quanoria.android.apps.settings

import androidx.compose.runtime.MutableState

internal class SettingsContent5Confirm(private val onConfirm: () -> Unit, private val state: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        state.value = false
        onConfirm()
    }

}
