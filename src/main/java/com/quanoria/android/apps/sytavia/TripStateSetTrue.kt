/*
 * Sets the held Boolean state to true on every invocation.
 */
package com.quanoria.android.apps.sytavia

import androidx.compose.runtime.MutableState

internal class TripStateSetTrue(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
