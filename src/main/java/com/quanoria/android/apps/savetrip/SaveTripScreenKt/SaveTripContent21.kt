/*
 * Sets the shared showState flag to false each time it is invoked.
 */
package com.quanoria.android.apps.savetrip

import androidx.compose.runtime.MutableState

internal class SaveTripContent21(
    private val showState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke(): Unit {
        showState.value = false
    }
}
