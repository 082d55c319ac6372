/*
 * Sets the given boolean state to false each time it is invoked.
 */
package com.quanoria.android.apps.activities

import androidx.compose.runtime.MutableState

internal class SetFalseCallback(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
