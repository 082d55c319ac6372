/*
 * Resets the shared MutableState to null when invoked, discarding whatever it held.
 */
package com.quanoria.android.apps.settings

import androidx.compose.runtime.MutableState

internal class SettingsContent2Clear(private val state: MutableState<Any?>) : Function0<Unit> {
    override fun invoke() {
        state.value = null
    }

}
