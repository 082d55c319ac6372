/*
 * Sets state to false before running action, so action already sees the cleared flag.
 */
package com.quanoria.android.apps.sytavia

import androidx.compose.runtime.MutableState

internal class TripStateHideThenAction(private val action: () -> Unit, private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
        action()
    }
}
