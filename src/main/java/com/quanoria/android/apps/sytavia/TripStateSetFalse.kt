/*
 * Clears the held Boolean state to false on every invocation.
 */
package com.quanoria.android.apps.sytavia

import androidx.compose.runtime.MutableState

internal class TripStateSetFalse(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
