/*
 * Sets the shared Boolean state to false; it never sets it true.
 */
package com.quanoria.android.apps.settings

import androidx.compose.runtime.MutableState

internal class SettingsContent7Hide(private val state: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        state.value = false
    }

}
